/*
 * Loads the resource manifest, a zipped JSON text fetched from a URL, and caches its unzipped text
 * in the "bravetra" SharedPreferences together with that URL, so an unchanged URL skips the
 * download. initResource parses the text, stores it in ResourceBean, fills that bean with URLs
 * built from the manifest's CRC32 entries and passes several of them to
 * MyApplication.getResource(). initPetSkin, initPetPic and initElem read what initResource left
 * behind, so they work only after init has succeeded. initElem in particular reads back the
 * element URL that initResource handed to MyApplication.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemAttr;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetSkin;
import bravetra.zeaze.com.bravetra.utils.CRC32Calculator;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;
import bravetra.zeaze.com.bravetra.utils.ZipUtil;

public class ResourceUtil {

    /**
     * Maps each file name under files/resource/elem, with ".png" included, to its built URL.
     * initResource fills it and nothing clears it, so a second run overwrites the same keys.
     */
    public static Map<String, String> elemUrl = new HashMap<>();

    /**
     * Reuses the cached manifest when the stored resourceUrl equals the requested one. Any other
     * URL goes through initNewResource, including the first launch, when nothing is stored yet.
     */
    public static void init(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);

        if (sp.getString("resourceUrl", "").equals(url)) {
            initResource(sp.getString("resourceString", ""), context);
        }else {
            initNewResource(url, context);
        }
    }

    /**
     * Falls back to the cached manifest when the download gives no bytes or the unzip gives no
     * text, so a start without network still works once a copy exists.
     */
    public static void initNewResource(String url, Context context) {
        SharedPreferences sp = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        byte[] bytes = HttpManager.downloadFileAsByteArray(url);

        if (bytes != null && bytes.length != 0) {
            String str = ZipUtil.getUnZipedString(bytes);
            if (TextUtils.isEmpty(str)) {
                initResource(sp.getString("resourceString", ""), context);
            }
            else {
                SharedPreferences.Editor editor = sp.edit();
                // Text and URL are saved together so that the next init call sees a matching URL
                // and skips the download. apply writes to disk later, but the in-memory
                // preferences change at once.
                editor.putString("resourceString", str);
                editor.putString("resourceUrl", url);
                editor.apply();
                initResource(str, context);
            }
        }
        else {
            initResource(sp.getString("resourceString", ""), context);
        }
    }

    public static void initResource(String resourceStr, Context context) {

        // Empty here means there is neither a fresh download nor a cached copy. The context must
        // be a BaseActivity or the cast throws, and the activity is closed after the error toast.
        if (TextUtils.isEmpty(resourceStr)) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.toast("初始化失败，请检查网络或者联系小蓝");
            baseActivity.finish();
            return;
        }

        JSONObject jsonObject = JSON.parseObject(resourceStr);
        // The bean is shared, so each run replaces the previous manifest and every URL field
        // below.
        ResourceBean.getInstance().jsonObject = jsonObject;

        // The first six names live under json/special and use getSpecial; the rest live under
        // json/xls/cn and use getXlsCn.
        ResourceBean.getInstance().elemTypes = getSpecial("elemTypes", jsonObject);
        ResourceBean.getInstance().fightAffects = getSpecial("fightAffects", jsonObject);
        ResourceBean.getInstance().fightFactors = getSpecial("fightFactors", jsonObject);
        ResourceBean.getInstance().fightRelation = getSpecial("fightRelation", jsonObject);
        ResourceBean.getInstance().fightSkills = getSpecial("fightSkills", jsonObject);
        ResourceBean.getInstance().pet = getSpecial("pet", jsonObject);
        ResourceBean.getInstance().activitySpecialAffect = getXlsCn("activitySpecialAffect", jsonObject);
        ResourceBean.getInstance().petTrain = getXlsCn("petTrain", jsonObject);
        ResourceBean.getInstance().eggExchange = getXlsCn("eggExchange", jsonObject);
        ResourceBean.getInstance().talentRandom = getXlsCn("talentRandom", jsonObject);
        // The two ...Time fields reuse the talentRandom and talent keys but store the manifest's
        // time for that file as text, not as a URL.
        ResourceBean.getInstance().talentRandomTime = getXlsCnTime("talentRandom", jsonObject);
        ResourceBean.getInstance().blackName = getXlsCn("blackName", jsonObject);
        ResourceBean.getInstance().evoType = getXlsCn("evoType", jsonObject);
        ResourceBean.getInstance().npc = getXlsCn("npc", jsonObject);
        ResourceBean.getInstance().encyclopedic = getXlsCn("encyclopedic", jsonObject);
        ResourceBean.getInstance().petLearnSkill = getXlsCn("petLearnSkill", jsonObject);
        ResourceBean.getInstance().talk = getXlsCn("talk", jsonObject);
        ResourceBean.getInstance().petSkin = getXlsCn("petSkin", jsonObject);
        ResourceBean.getInstance().skillRune = getXlsCn("skillRune", jsonObject);
        ResourceBean.getInstance().talent = getXlsCn("talent", jsonObject);
        ResourceBean.getInstance().talentTime = getXlsCnTime("talent", jsonObject);
        ResourceBean.getInstance().itemExchange = getXlsCn("itemExchange", jsonObject);
        ResourceBean.getInstance().items = getXlsCn("items", jsonObject);
        ResourceBean.getInstance().petEgg = getXlsCn("petEgg", jsonObject);
        ResourceBean.getInstance().petbook = getXlsCn("petbook", jsonObject);
        ResourceBean.getInstance().passwordExchange = getXlsCn("passwordExchange", jsonObject);
        ResourceBean.getInstance().petEvo = getXlsCn("petEvo", jsonObject);
        ResourceBean.getInstance().pveskillban = getXlsCn("pveskillban", jsonObject);
        ResourceBean.getInstance().petClass = getXlsCn("petClass", jsonObject);
        ResourceBean.getInstance().enchanting = getXlsCn("enchanting", jsonObject);
        ResourceBean.getInstance().pvePlanet = getXlsCn("pvePlanet", jsonObject);
        ResourceBean.getInstance().pveBoss = getXlsCn("pveBoss", jsonObject);

        if (!TextUtils.isEmpty(ResourceBean.getInstance().items)) {
            MyApplication.getResource().setSeerUrl(ResourceBean.getInstance().items);
        }

        if (!TextUtils.isEmpty(ResourceBean.getInstance().pet)) {
            MyApplication.getResource().setPetManual(ResourceBean.getInstance().pet);
        }

        if (!TextUtils.isEmpty(ResourceBean.getInstance().evoType)) {
            MyApplication.getResource().setPetEvoItem(ResourceBean.getInstance().evoType);
        }

        if (!TextUtils.isEmpty(ResourceBean.getInstance().petEvo)) {
            MyApplication.getResource().setPetToBig(ResourceBean.getInstance().petEvo);
        }

        if (!TextUtils.isEmpty(ResourceBean.getInstance().fightSkills)) {
            MyApplication.getResource().setSkillInfo(ResourceBean.getInstance().fightSkills);
        }

        // initElem reads this value back through getElemUrl and uses it both as the download URL
        // and as the cache version key.
        if (!TextUtils.isEmpty(ResourceBean.getInstance().elemTypes)) {
            MyApplication.getResource().setElemUrl(ResourceBean.getInstance().elemTypes);
        }

        if (!TextUtils.isEmpty(ResourceBean.getInstance().petLearnSkill)) {
            MyApplication.getResource().setPetToSkill(ResourceBean.getInstance().petLearnSkill);
        }

        // Each key is a file name such as "a.png". The suffix is stripped before getElem looks the
        // name up again, and the entry's value is not used here.
        jsonObject.getJSONObject("files").getJSONObject("resource").getJSONObject("elem")
                .forEach(new BiConsumer<String, Object>() {
                    @Override
                    public void accept(String key, Object value) {
                        elemUrl.put(key, getElem(key.replace(".png", ""), jsonObject));
                    }
                });
    }

    /**
     * Downloads the skin list only when its URL is non-empty and differs from the one saved under
     * "petSkin", then always parses the saved copy.
     */
    public static void initPetSkin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();

        if (!TextUtils.isEmpty(ResourceBean.getInstance().petSkin)
                && !sp.getString("petSkin", "").equals(ResourceBean.getInstance().petSkin)) {
            byte[] bytes = HttpManager.downloadFileAsByteArray(ResourceBean.getInstance().petSkin);
            String str = new String(bytes);
            // The URL is recorded only after a non-empty body has been saved, so a failed fetch is
            // retried on the next call.
            if (!TextUtils.isEmpty(str)) {
                editor.putString("petSkinString", str);
                editor.putString("petSkin", ResourceBean.getInstance().petSkin);
                editor.apply();
            }
        }

        // The "[]" default yields an empty list when no skin list has ever been saved.
        String petSkinString = sp.getString("petSkinString", "[]");
        List<PetSkin> petSkins = JSON.parseArray(petSkinString, PetSkin.class);
        PetUtil.setPetSkins(petSkins);
    }

    /**
     * Needs ResourceBean.jsonObject from initResource. It walks files/resource/fight/pet/body and
     * gives PetUtil a map from the bare id to the image URL.
     */
    public static void initPetPic() {
        Map<String, String> map = new HashMap<>();
        ResourceBean.getInstance().jsonObject.getJSONObject("files").getJSONObject("resource").getJSONObject("fight")
                .getJSONObject("pet").getJSONObject("body").forEach((key, value) -> {
            // For example, the key "pet_body12.png" becomes map key "12", while getPetBody is
            // asked for "pet_body12".
            String k = key.replace("pet_body", "").replace(".png", "");
            map.put(k, getPetBody(key.replace(".png", ""), ResourceBean.getInstance().jsonObject));
        });
        PetUtil.setPetPicMap(map);
    }

    public static void initElem(Context context) {
        SharedPreferences sp = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();

        // The element URL doubles as a version: the body is fetched only when the URL differs from
        // the one saved under "elemVersion".
        if (!TextUtils.isEmpty(MyApplication.getResource().getElemUrl())
                && !sp.getString("elemVersion", "").equals(MyApplication.getResource().getElemUrl())) {
            String str = HttpManager.getString(MyApplication.getResource().getElemUrl());
            if (!TextUtils.isEmpty(str)) {
                editor.putString("elem", str);
                editor.putString("elemVersion", MyApplication.getResource().getElemUrl());
                editor.apply();
                // Reading back right after apply sees the new text because apply updates the
                // in-memory preferences at once. ElemAttr is given the table only on the call that
                // downloads it.
                ElemAttr.setArrtTransform(sp.getString("elem", ""));
            }
        }

        // The element multipliers follow the same rule, and the stored copy is read every time.
        String relationUrl = ResourceBean.getInstance().fightRelation;
        if (!TextUtils.isEmpty(relationUrl) && !sp.getString("fightRelationVersion", "").equals(relationUrl)) {
            String str = HttpManager.getString(relationUrl);
            if (!TextUtils.isEmpty(str)) {
                editor.putString("fightRelation", str);
                editor.putString("fightRelationVersion", relationUrl);
                editor.apply();
            }
        }
        // Receives an empty string when the relation table has never been fetched.
        ElemUtil.setRelation(sp.getString("fightRelation", ""));
    }

    public static String getSpecial(String key, JSONObject jsonObject) {
        // The file name comes from CRC32Calculator.getCrc32Url, given the key, the manifest
        // subtree that lists that file and the extension, and it is appended to a fixed base path.
        return "https://s.61.com/resource/json/special/"
                + CRC32Calculator.getCrc32Url(key, jsonObject.getJSONObject("files").getJSONObject("resource")
                .getJSONObject("json")
                .getJSONObject("special"), "json");
    }

    /**
     * Same scheme as getSpecial, but the key is looked up in json/xls/cn.
     */
    public static String getXlsCn(String key, JSONObject jsonObject) {
        return "https://s.61.com/resource/json/xls/cn/"
                + CRC32Calculator.getCrc32Url(key, jsonObject.getJSONObject("files").getJSONObject("resource")
                .getJSONObject("json")
                .getJSONObject("xls").getJSONObject("cn"), "json");
    }

    public static String getXlsCnTime(String key, JSONObject jsonObject) {
        // The manifest stores the file's time in seconds under the key plus ".json". Multiplying
        // by 1000L gives the milliseconds that Date expects, so 1 becomes 1000 ms.
        return DateTimeUtil.convertToString(new Date((jsonObject.getJSONObject("files").getJSONObject("resource")
                .getJSONObject("json")
                .getJSONObject("xls").getJSONObject("cn").getLong(key + ".json") * 1000L)));
    }

    /**
     * Same scheme for fight pet body images; the key must already have ".png" removed, as
     * initPetPic does.
     */
    public static String getPetBody(String key, JSONObject jsonObject) {
        return "https://s.61.com/resource/fight/pet/body/"
                + CRC32Calculator.getCrc32Url(key, jsonObject.getJSONObject("files").getJSONObject("resource")
                .getJSONObject("fight")
                .getJSONObject("pet").getJSONObject("body"), "png");
    }

    /**
     * Same scheme for element images; initResource calls it once per key with ".png" removed.
     */
    public static String getElem(String key, JSONObject jsonObject) {
        return "https://s.61.com/resource/elem/"
                + CRC32Calculator.getCrc32Url(key, jsonObject.getJSONObject("files").getJSONObject("resource")
                .getJSONObject("elem"), "png");
    }
}
