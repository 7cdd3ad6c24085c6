/*
 * Declares the endpoints of the app's own server for Retrofit, which HttpManager.getApi turns into
 * an implementation. Each method only builds a Call; nothing is sent until HttpManager.handle
 * enqueues it. Gson parses every reply into a BaseResult whose data type is declared here. If that
 * type does not match the server's JSON, parsing fails and the call ends in onFailure.
 */
package bravetra.zeaze.com.bravetra.net;

import java.util.List;

import bravetra.zeaze.com.bravetra.net.splan.SplanCloudInfoInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudInfoOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudPetDetailOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudSlotUpdateInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudTalentDetailOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCultivateUploadInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanEggDetailOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanPayInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanPetShareInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanPetShareOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceCultivateOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanResourceVersionOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanShopBuyInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanShopUpdateInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticBattleInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticBattleOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticSkillInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanStatisticSkillOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVo;
import bravetra.zeaze.com.bravetra.ui.mall.MallDetail;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's own server. Requests with a value object send it as the JSON body; the paths are
 * relative to HttpManager's base URL.
 */
public interface Api {
    /**
     * Start-up call; its reply carries membership, versions and the resource URLs that db's
     * loaders compare.
     */
    @POST("splan/resourceVersion")
    Call<BaseResult<SplanResourceVersionOutVo>> splanResourceVersion(@Body SplanResourceVersionInVo vo);

    /**
     * Data is declared as Object, so success or failure is all a caller can rely on.
     */
    @POST("splan/uploadSkill")
    Call<BaseResult<Object>> splanuploadSkill(@Body SplanUploadSkillInVo vo);

    /**
     * Data is declared as Object; only the reply code matters to the caller.
     */
    @POST("splan/cloudSlotUpdate")
    Call<BaseResult<Object>> splanCloudSlotUpdate(@Body SplanCloudSlotUpdateInVo vo);

    /**
     * The payment reply carries its data as a single String.
     */
    @POST("splan/pay")
    Call<BaseResult<String>> splanPay(@Body SplanPayInVo vo);

    /**
     * Data is declared as Object; only the reply code matters to the caller.
     */
    @POST("splan/shopUpdate")
    Call<BaseResult<Object>> splanShopUpdate(@Body SplanShopUpdateInVo vo);

    /**
     * The purchase reply carries its data as a single String.
     */
    @POST("splan/shopBuy")
    Call<BaseResult<String>> splanShopBuy(@Body SplanShopBuyInVo vo);

    /**
     * A GET with no body; the shop list comes back as MallDetail objects.
     */
    @GET("splan/shopList")
    Call<BaseResult<List<MallDetail>>> splanShopList();

    /**
     * Returns a list of SplanPetShareOutVo for the petId sent in the body.
     */
    @POST("splan/petShare")
    Call<BaseResult<List<SplanPetShareOutVo>>> splanPetShare(@Body SplanPetShareInVo vo);

    @POST("splan/statisticBattle")
    Call<BaseResult<List<SplanStatisticBattleOutVo>>> splanStatisticBattle(@Body SplanStatisticBattleInVo vo);

    @POST("splan/statisticSkill")
    Call<BaseResult<List<SplanStatisticSkillOutVo>>> splanStatisticSkill(@Body SplanStatisticSkillInVo vo);

    /**
     * Used by db.getCultivate, which puts the page number and the page size in the body.
     */
    @POST("splan/resourceCultivate")
    Call<BaseResult<SplanResourceCultivateOutVo>> splanResourceCultivate(@Body SplanResourceCultivateInVo vo);

    /**
     * Data is declared as Object; the body only deletes a training or changes whether it is
     * private.
     */
    @POST("splan/cultivateUpload")
    Call<BaseResult<Object>> splanCultivateUpload(@Body SplanCultivateUploadInVo vo);

    /** data is the deflated JSON list of SplanAffectRate, Base64 encoded (see DeflateCompression). */
    @GET("splan/affectRate")
    Call<BaseResult<String>> splanAffectRate();

    /**
     * A GET with no body; returns one SplanEggDetailOutVo per egg.
     */
    @GET("splan/eggDetail")
    Call<BaseResult<List<SplanEggDetailOutVo>>> splanEggDetail();

    /**
     * A GET with no body; returns catch statistics as SplanCloudPetDetailOutVo.
     */
    @GET("splan/cloudPetDetail")
    Call<BaseResult<List<SplanCloudPetDetailOutVo>>> splanCloudPetDetail();

    /**
     * A GET with no body; returns talent counts as SplanCloudTalentDetailOutVo.
     */
    @GET("splan/cloudTalentDetail")
    Call<BaseResult<List<SplanCloudTalentDetailOutVo>>> splanCloudTalentDetail();

    /**
     * Returns the state of one user's cloud services, chosen by the repeater code in the body.
     */
    @POST("splan/cloudInfo")
    Call<BaseResult<SplanCloudInfoOutVo>> splanCloudInfo(@Body SplanCloudInfoInVo vo);
}
