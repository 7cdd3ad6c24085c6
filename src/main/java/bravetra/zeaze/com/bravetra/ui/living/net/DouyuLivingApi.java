/*
 * Retrofit endpoint with a fixed relative path and no parameters, returning a DouyuResponse.
 */
package bravetra.zeaze.com.bravetra.ui.living.net;

import retrofit2.Call;
import retrofit2.http.GET;

import bravetra.zeaze.com.bravetra.ui.living.data.douyu.DouyuResponse;

public interface DouyuLivingApi {
    @GET("api/v1/live/339")
    Call<DouyuResponse> getDouyuResponse();

}
