/*
 * Builds one OkHttp client, one Retrofit and one Api on first use and keeps them in static fields
 * for the life of the process. handle enqueues a Call and sorts the reply into outcomes. The data
 * goes to onSuccess; an empty body, a code other than 200, a throwing handler, or a network or
 * parse failure sends a message to onError instead. The download helpers share the same client but
 * block the calling thread.
 */
package bravetra.zeaze.com.bravetra.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.db.BaseDb;
import io.reactivex.functions.Consumer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import bravetra.zeaze.com.bravetra.base.BaseFragment;

/**
 * Client of the app's own server (Api) and plain downloads. The Retrofit and the Api are built
 * lazily and reused; callbacks of enqueued calls run on the main thread.
 */
public class HttpManager {
    /** Host name of the app's own server. */
    public static final String HOST = "splan.example";
    /**
     * Retrofit requires a base URL that ends in a slash. The Api paths have no leading slash, so
     * splan/pay resolves to the host plus /splan/pay.
     */
    static String baseUrl = "https://" + HOST + "/";

    static OkHttpClient client;
    static Retrofit retrofit;
    static Api api;

    /**
     * Retrofit and the blocking downloads share this client, so they use one connection pool.
     */
    static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Handler.post fits Executor as a method reference, so Retrofit hands every callback
            // to the main looper and listeners may touch views.
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .client(getClient())
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Api getApi() {
        if (api == null) {
            api = getRetrofit().create(Api.class);
        }
        return api;
    }

    /**
     * Passes the data of a successful reply to onSuccess; an empty body, an error code or a
     * network failure is shown to the user instead.
     */
    public static <T> void handle(Call<BaseResult<T>> call, Consumer<T> onSuccess) {
        // Failures become a toast through the application context, so no screen is needed.
        handle(call, onSuccess, HttpManager::showError);
    }

    /**
     * As above, but every failure goes to onError with its message. An exception thrown by
     * onSuccess counts as a failure.
     */
    public static <T> void handle(Call<BaseResult<T>> call, Consumer<T> onSuccess, Consumer<String> onError) {
        call.enqueue(new Callback<BaseResult<T>>() {
            @Override
            public void onResponse(Call<BaseResult<T>> call, Response<BaseResult<T>> response) {
                // Retrofit gives a null body for a non-2xx HTTP status and for an empty successful
                // reply. A 502 from a proxy therefore shows the restart message rather than the
                // server's own msg.
                BaseResult<T> body = response.body();
                if (body == null) {
                    error(onError, "服务器在重启，请稍后尝试");
                } else if (!body.checkCode()) {
                    error(onError, body.getMsg());
                } else {
                    try {
                        // data may be null even on success, so onSuccess has to accept null.
                        onSuccess.accept(body.getData());
                    } catch (Exception e) {
                        Log.w("HttpManager", e);
                        error(onError, "出错:" + e);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult<T>> call, Throwable t) {
                // Both network errors and Gson failures to parse the envelope arrive here. The
                // message is the throwable's toString, which holds the exception class and its
                // message.
                error(onError, "出错:" + t);
            }
        });
    }

    /**
     * Also closes the loading dialog a caller opened before the call, which only its success path
     * closes.
     */
    private static void error(Consumer<String> onError, String msg) {
        BaseFragment.dismissShownLoading();
        // A throwing onError is only logged, so a failure handler cannot break the callback.
        try {
            onError.accept(msg);
        } catch (Exception e) {
            Log.w("HttpManager", e);
        }
    }

    private static void showError(String msg) {
        BaseDb.toast(msg, MyApplication.getContext());
    }

    /** Blocking GET of the raw body; an empty array when the download fails. */
    public static byte[] downloadFileAsByteArray(String url) {
        // execute blocks, so this must run off the main thread, where Android rejects network I/O.
        // try-with-resources closes the response on every path.
        try (okhttp3.Response response = getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                return body.bytes();
            }
        } catch (Exception e) {
            Log.w("HttpManager", "download " + url, e);
        }
        // Reached on a non-2xx status, a null body or any exception, so a caller cannot tell a
        // failure from an empty file.
        return new byte[0];
    }

    /** Blocking GET of the body as text; null when the download fails. */
    public static String getString(String url) {
        byte[] bytes = downloadFileAsByteArray(url);
        // A successful but empty body also yields null; a 200 with zero bytes gives null. The text
        // is always decoded as UTF-8, whatever charset the server declares.
        return bytes.length == 0 ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
