/*
 * Retrofit endpoint declarations, resolved against the Retrofit's base URL: one searches with
 * search_type and keyword query parameters, the other fetches account info by mid.
 */
package bravetra.zeaze.com.bravetra.ui.living.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import bravetra.zeaze.com.bravetra.ui.living.data.bilibili.BilibiliResponse;
import bravetra.zeaze.com.bravetra.ui.up.data.UpData;

public interface BilibiliLivingApi {

    @GET("x/web-interface/search/type")
    Call<BilibiliResponse>  getBilibiliResponse(@Query("search_type") String type, @Query("keyword") String room_id);

    @GET("x/space/acc/info")
    Call<UpData> getBilibiliUpInfo(@Query("mid") int mid);

}
