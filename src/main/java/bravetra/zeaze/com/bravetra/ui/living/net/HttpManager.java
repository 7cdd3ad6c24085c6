package bravetra.zeaze.com.bravetra.ui.living.net;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily builds one Retrofit per site and reuses it; the null check is not synchronized.
 */
public class HttpManager {
    static Retrofit  douyuRetrofit;
    static Retrofit  bilibiliRetrofit;


    /**
     * Base URL must end with "/" so the relative paths in BilibiliLivingApi resolve under it.
     */
    public static Retrofit getBilibiliRetrofit() {
        if (bilibiliRetrofit == null) {
            bilibiliRetrofit = new Retrofit.Builder().baseUrl("https://api.bilibili.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    // the main thread, where Retrofit answers on a device, also on other VMs
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return bilibiliRetrofit;
    }

        /**
         * Douyu client uses plain http, unlike the https Bilibili one.
         */
        public static Retrofit getDouyuRetrofit() {
        if (douyuRetrofit == null) {
            douyuRetrofit = new Retrofit.Builder().baseUrl("http://capi.douyucdn.cn/")
                    .addConverterFactory(GsonConverterFactory.create())
                    // the main thread, where Retrofit answers on a device, also on other VMs
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
         return douyuRetrofit;
    }
}
