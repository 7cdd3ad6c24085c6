/*
 * Keeps the pet manual, skill list, evolution and growth tables, picture map and the player's own
 * pets in static fields, and answers lookups over them. init hands the saved URLs to db, and the
 * download methods fetch JSON on a background thread, parse it into the fields through the set
 * methods, then save it with FileUtil. setPets and setPetPicMap each build the picture list only
 * once the other has arrived, then post code 69 on RxBus; the pet and skill setters also rebuild
 * SeerUtil's skill runes. initPlayerPet turns the saved player JSON into sorted PetData rows once
 * per process. Several lookups return null, an empty list or "" while their source is still
 * missing.
 */
package bravetra.zeaze.com.bravetra.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.base.characterUtil.CharacterUtil;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.ItemValue;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PveBossValue;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PvePlanetValue;
import bravetra.zeaze.com.bravetra.data.Jiadian;
import bravetra.zeaze.com.bravetra.db.db;
import bravetra.zeaze.com.bravetra.net.Api;
import bravetra.zeaze.com.bravetra.net.BaseResult;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanUploadSkillInVoSkill;
import bravetra.zeaze.com.bravetra.ui.pet.data.PetData;
import bravetra.zeaze.com.bravetra.ui.pet.data.PetData3;
import bravetra.zeaze.com.bravetra.ui.pet.data.PlayerPet;
import bravetra.zeaze.com.bravetra.ui.pet.data.UserItem;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetBig;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetEvo;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetInfo;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetPic;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.PetSkin;
import bravetra.zeaze.com.bravetra.ui.petManual.petToSkill.TransformInfo;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.PetSkill;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.SkillInfo;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;
import bravetra.zeaze.com.bravetra.utils.FileUtil;

public class PetUtil {
    public static List<PetData> getPetDataList() {
        return petDataList;
    }

    /**
     * One list instance for the whole process: initPlayerPet clears and refills it in place, so a
     * reference taken from getPetDataList sees later reloads.
     */
    private static List<PetData> petDataList = new ArrayList<>();

    /**
     * Maps a pet or skin id to a picture URL; it stays null until setPetPicMap, and setPets treats
     * null as "pictures not here yet".
     */
    private static Map<String, String> petPicMap;
    private static List<PetSkin> petSkins;

    public static Map<String, String> getPetPicMap() {
        return petPicMap;
    }

    public static List<PetSkin> getPetSkins() {
        return petSkins;
    }

    /**
     * Skins set before the manual or the picture map are kept and picked up when initPetPicList
     * next runs, because that method returns early until both are present.
     */
    public static void setPetSkins(List<PetSkin> petSkins) {
        PetUtil.petSkins = petSkins;
        initPetPicList();
    }

    /**
     * The picture list from the manual, the body pictures and the skins: each pet under its own
     * name with skin "", each skin under the skin's name with its pet's name as skin. Waits until
     * both the manual and the body pictures are there.
     */
    private static void initPetPicList() {
        if (pets == null || petPicMap == null) {
            return;
        }
        List<PetPic> list = new ArrayList<>();
        for (Pet pet : pets) {
            // Pets without an entry in the map are left out, so getPicByName later returns "" for
            // them.
            if (petPicMap.containsKey(pet.getId())) {
                list.add(petPic(pet.getName(), "", petPicMap.get(pet.getId())));
            }
        }
        if (petSkins != null) {
            for (PetSkin petSkin : petSkins) {
                // getNameById gives "" when the skin's pet id is not in the manual, and the check
                // below then drops that skin rather than list it under an empty pet name.
                String petName = getNameById(petSkin.getPetId());
                if (petPicMap.containsKey(petSkin.getId()) && !petName.equals("")) {
                    list.add(petPic(petSkin.getName(), petName, petPicMap.get(petSkin.getId())));
                }
            }
        }
        setPetPic(list);
    }

    private static PetPic petPic(String name, String skin, String url) {
        PetPic petPic = new PetPic();
        petPic.setName(name);
        petPic.setSkin(skin);
        petPic.setUrl(url);
        return petPic;
    }

    /**
     * For each wanted name, finds every item in SeerUtil's item table with that exact name, then
     * adds up the counts of all bag entries with that item id. Example: names ["A图纸"], table item
     * 5 is named "A图纸", bag holds item 5 twice with counts 1 and 2 → 3. A name given twice is
     * counted twice.
     */
    public static int getCountByItemNames(List<String> names) {
        int count = 0;
        for (String name : names) {
            for (ItemValue mItemValue : SeerUtil.getItemValues()) {
                if (mItemValue.getName().equals(name)) {
                    for (UserItem userItem : PetUtil.getPlayerPet().getUserItems()) {
                        if (userItem.getItemId().equals(mItemValue.getId())) {
                            count = count + userItem.getItemNum();
                        }
                    }
                }
            }
        }
        return count;
    }

    public static String hasPetInBag(String name) {
        // The family is every manual pet that shares the named pet's petClass, so owning any stage
        // of it counts.
        List<String> pets = PetUtil.getPetsByPetClass(PetUtil.getPetByName(name).getPetClass()).stream().map(Pet::getName).collect(Collectors.toList());
        int count = 0;
        for (PetData data : petDataList) {
            if (pets.contains(data.getPet().getName())) {
                count++;
            }
        }
        // Owning any family member wins; only with none owned are blueprint items, then blueprint
        // fragments, checked.
        if (count == 1) {
            return "已拥有";
        } else if (count > 1) {
            return "已拥有";
        } else {
            // Each family name gets the blueprint suffix, e.g. ["A","B"] becomes ["A图纸","B图纸"],
            // and the bag counts for all of them are summed.
            int count1 = PetUtil.getCountByItemNames(pets.stream().map(p -> p + "图纸").collect(Collectors.toList()));
            if (count1 > 0) {
                return "可融合";
            } else {
                int count2 = PetUtil.getCountByItemNames(pets.stream().map(p -> p + "图纸碎片").collect(Collectors.toList()));
                if (count2 > 0) {
                    // Shows the summed fragment count, e.g. 7 fragments across the family give
                    // "拥有碎片数:7"; with none of anything the result is "".
                    return "拥有碎片数:" + count2;
                } else {
                    return "";
                }
            }
        }

    }

    /**
     * Counts the player's pets in p's family by talent value 29, 30 and 31 and stores the counts
     * on p; other talent values are not counted. Example: three owned members with talents 29, 31
     * and 31 give T29 = 1, T30 = 0, T31 = 2.
     */
    public static void setTalentDetail(Pet p) {
        List<String> pets = PetUtil.getPetsByPetClass(p.getPetClass()).stream().map(Pet::getName).collect(Collectors.toList());
        int count35 = 0;
        int count36 = 0;
        int count37 = 0;
        for (PetData data : petDataList) {
            if (pets.contains(data.getPet().getName())) {
                if (data.getTianfu() == 29) {
                    count35++;
                } else if (data.getTianfu() == 30) {
                    count36++;
                } else if (data.getTianfu() == 31) {
                    count37++;
                }
            }
        }
        p.setT29(count35);
        p.setT30(count36);
        p.setT31(count37);

    }

    public static PlayerPet getPlayerPet() {
        return playerPet;
    }

    public static List<Pet> getOldPets() {
        return oldPets;
    }

    /**
     * Manual loaded before the current one, filled by setOldPets; getPetByString makes it an empty
     * list rather than null after any call.
     */
    private static List<Pet> oldPets;
    /**
     * Current manual; null until setPets, which is why the lookups below check it first.
     */
    private static List<Pet> pets;
    private static List<PetEvo> petEvos = new ArrayList<>();
    /**
     * Growth links from a smaller pet id (petID) to the pet it becomes (toPetID), used by
     * isPetFinal, getEvoString and getPetFinalId.
     */
    private static List<PetBig> petBigs = new ArrayList<>();
    private static List<Skill> skills = new ArrayList<>();
    private static List<PetPic> petPicList;
    /**
     * Links learnSkill ids to skill ids; null until setTransformInfo, so the skill analysis
     * methods test it before use.
     */
    private static List<TransformInfo> transformInfos;
    private static PlayerPet playerPet = new PlayerPet();

    /**
     * Each saved URL defaults to "" when its key was never stored; ResourceUtil.initPetPic runs
     * before the db loads.
     */
    public static void init(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
        ResourceUtil.initPetPic();
        db.getPetManual(sharedPreferences.getString("petManualUrl", ""));
        db.getPetEvoItem(sharedPreferences.getString("petEvoItem", ""));
        db.getPetToBig(sharedPreferences.getString("petToBig", ""));
        db.getSkill(sharedPreferences.getString("skillInfoUrl", ""));
        db.getSeerUrlPetToSkill(sharedPreferences.getString("petToSkillUrl", ""));
    }

    /**
     * Set before the JSON is parsed, so a parse that fails is not retried in the same process;
     * being public and non-final, other code can clear it to allow a reload.
     */
    public static boolean initPlayerPettatus = false;

    public static void initPlayerPet(SharedPreferences mSharedPreferences) {
        if (initPlayerPettatus) {
            return;
        }
        initPlayerPettatus = true;
        // An empty or missing value leaves playerPet as the default empty PlayerPet and
        // petDataList untouched.
        String playerPetString = mSharedPreferences.getString("playerPet", "");
        if (!TextUtils.isEmpty(playerPetString)) {
            try {
                playerPet = JSON.parseObject(playerPetString, PlayerPet.class);
                petDataList.clear();
                for (PetData3 petData3 : playerPet.getBasePet2()) {
                    PetData petData = new PetData();
                    petData.setGetTime(petData3.getGetTime());
                    // getTime holds seconds, and Date wants milliseconds, hence the factor of
                    // 1000; e.g. "100" becomes 100000 ms.
                    petData.setDate(DateTimeUtil.convertToStringOfDate(new Date(Long.parseLong(petData3.getGetTime()) * 1000)));
                    petData.setDateTime(DateTimeUtil.convertToString(new Date(Long.parseLong(petData3.getGetTime()) * 1000)));
                    // DateL keeps the raw seconds value, not milliseconds.
                    petData.setDateL(Long.parseLong(petData3.getGetTime()));
                    petData.setPetId(Integer.parseInt(petData3.getPetId()));
                    petData.setName(petData3.getNick());
                    petData.setLevel(Integer.parseInt(petData3.getLevel()));
                    // Nature and feature ids are numeric strings that CharacterUtil turns into
                    // display values; a non-numeric id throws and is caught below.
                    petData.setXingge(CharacterUtil.getCharacterTransform(Integer.parseInt(petData3.getNature())).getName());
                    petData.setTianfu(Integer.parseInt(petData3.getTalent()));
                    petData.setTexing(CharacterUtil.getSpecialCharacterTransform(Integer.parseInt(petData3.getFeatureId())).getLevelName());
                    petData.setTexingName(CharacterUtil.getSpecialCharacterTransform(Integer.parseInt(petData3.getFeatureId())).getName());
                    petData.setTexingLevel(CharacterUtil.getSpecialCharacterTransform(Integer.parseInt(petData3.getFeatureId())).getLevel());
                    // The six effort entries are read by index 0 to 5; a list with fewer than six
                    // throws, the catch below ends the loop, and petDataList keeps only the rows
                    // built so far.
                    List<Integer> effort = petData3.getEffortValues();
                    petData.setStrengthXuexili(effort.get(0));
                    petData.setAttackXuexili(effort.get(1));
                    petData.setDefenseXuexili(effort.get(2));
                    petData.setSpecialAttackXuexili(effort.get(3));
                    petData.setSpecialDefenseXuexili(effort.get(4));
                    petData.setSpeedXuexili(effort.get(5));
                    List<Integer> battle = petData3.getBattleValues();
                    petData.setStrength(battle.get(0));
                    petData.setAttack(battle.get(1));
                    petData.setDefense(battle.get(2));
                    petData.setSpecialAttack(battle.get(3));
                    petData.setSpecialDefense(battle.get(4));
                    petData.setSpeed(battle.get(5));
                    petData.setSkillId(petData3.getSkills());
                    // Only the first five learn counts are read, and the first is doubled before
                    // it is stored.
                    List<Integer> techLearn = petData3.getTeamTechLearnTimes();
                    petData.setStrengthKeji(techLearn.get(0) * 2);
                    petData.setAttackKeji(techLearn.get(1));
                    petData.setDefenseKeji(techLearn.get(2));
                    petData.setSpecialAttackKeji(techLearn.get(3));
                    petData.setSpecialDefenseKeji(techLearn.get(4));

                    petData.setEliteFlag(petData3.getEliteFlag());
                    petData.setExtraFlag(petData3.getExtraFlag());
                    petData.setLockFlag(petData3.getLockFlag());
                    petDataList.add(petData);
                }
                // List.sort is stable, so after the reverse, rows with equal level and equal
                // Xuexili keep the reversed input order.
                Collections.reverse(petDataList);
                petDataList.sort(new Comparator<PetData>() {
                    @Override
                    public int compare(PetData petData1, PetData petData2) {
                        // Higher level first, then higher Xuexili: levels 100 and 90 put the 100
                        // first, and two level-100 rows with 510 and 255 put the 510 first.
                        return petData1.getLevel() == petData2.getLevel() ? (petData2.getXuexili() - petData1.getXuexili()) : (petData2.getLevel() - petData1.getLevel());
                    }
                });
                // Sort stores each row's position after sorting, starting at 0.
                for (int i = 0; i < petDataList.size(); i++) {
                    petDataList.get(i).setSort(i);
                }
                // The upload runs on each load until the server accepts it; only then does
                // uploadSkill store "skillupload" as true.
                if (!mSharedPreferences.getBoolean("skillupload", false)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadSkill(playerPet.getUid(), petDataList, mSharedPreferences);
                        }
                    }).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the skill ids of every pet at level 100 or above; the time is parsed from getTime when
     * present. The call is asynchronous, and "skillupload" is stored only when a body arrives and
     * checkCode passes, so an empty body, a rejected code or a failure leaves the flag false and
     * the next load sends again.
     */
    private static void uploadSkill(String uid, List<PetData> petDataList, final SharedPreferences mSharedPreferences) {
        SplanUploadSkillInVo splanUploadSkillInVo = new SplanUploadSkillInVo();
        splanUploadSkillInVo.setUid(uid);
        splanUploadSkillInVo.setList(new ArrayList<>());
        for (PetData data : petDataList) {
            if (data.getLevel() >= 100) {
                SplanUploadSkillInVoSkill splanUploadSkillInVoSkill = new SplanUploadSkillInVoSkill();
                splanUploadSkillInVoSkill.setId(data.getPetId());
                if (data.getGetTime() != null) {
                    splanUploadSkillInVoSkill.setTime(Long.parseLong(data.getGetTime()));
                }
                splanUploadSkillInVoSkill.setIds(data.getSkillId());
                splanUploadSkillInVo.getList().add(splanUploadSkillInVoSkill);
            }
        }

        final Api api = HttpManager.getRetrofit().create(Api.class);
        Call<BaseResult<Object>> petTypeResultCall = api.splanuploadSkill(splanUploadSkillInVo);
        petTypeResultCall.enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().checkCode()) {
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putBoolean("skillupload", true);
                    editor.apply();
                }
            }

            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {

            }
        });

    }

    /**
     * Parsing goes through getPetByString, so null or "" gives an empty list.
     */
    public static void setOldPets(String back) {
        oldPets = getPetByString(back);
    }

    public static void setPet(String back) {
        setPets(getPetByString(back));
    }

    /**
     * Null, "", or JSON lacking the root or its pet list each give a new empty list, so callers
     * never get null from here.
     */
    public static List<Pet> getPetByString(String back) {
        if (back != null && !back.equals("")) {
            PetInfo petInfo = JSON.parseObject(back, PetInfo.class);
            if (petInfo == null) {
                return new ArrayList<>();
            }
            if (petInfo.getRoot() == null) {
                return new ArrayList<>();
            }
            if (petInfo.getRoot().getPet() == null) {
                return new ArrayList<>();
            }
            return petInfo.getRoot().getPet();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * A null list is ignored and the previous picture list kept.
     */
    public static void setPetPic(List<PetPic> back) {
        if (back == null) {
            return;
        }
        setPetPicList(back);
    }


    /**
     * On HTTP 200 the new manual replaces pets and is saved as pet.json; other status codes change
     * nothing. When the stored updateManualVersion is below the app's, the files shift one step:
     * oldPet.json takes pet2.json, then pet2.json takes pet.json, and the version is stored.
     * Reading pet2.json before it is overwritten is what makes oldPets the manual two steps back
     * rather than the one just replaced. Otherwise oldPets comes from the saved oldPet.json.
     */
    public static void downloadPet(final String petManualUrl, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet(petManualUrl);
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        SharedPreferences mSharedPreferences = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE);
                        if (mSharedPreferences.getInt("updateManualVersion", 0) < MyApplication.getResource().getUpdateManualVersion()) {
                            String mOldPet = FileUtil.load(context, "pet2.json");
                            setOldPets(mOldPet);
                            FileUtil.save(context, mOldPet, "oldPet.json", "oldPetManualUrl", petManualUrl);
                            SharedPreferences.Editor mEditor = context.getSharedPreferences("bravetra", Context.MODE_PRIVATE).edit();
                            mEditor.putInt("updateManualVersion", MyApplication.getResource().getUpdateManualVersion());
                            mEditor.apply();
                            String mOldPet2 = FileUtil.load(context, "pet.json");
                            FileUtil.save(context, mOldPet2, "pet2.json", "petManualUrl", petManualUrl);
                        } else {
                            String mOldPet = FileUtil.load(context, "oldPet.json");
                            setOldPets(mOldPet);
                        }
                        // The new manual is applied before it is saved, so if parsing throws, the
                        // catch skips the save and pet.json keeps its last good content.
                        setPet(strResult);
                        FileUtil.save(context, strResult, "pet.json", "petManualUrl", petManualUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public static void downloadPetPic(String back, Context context) {
        JSON.parseObject(back);
    }


    /**
     * Reads the saved skill.json; setSkills ignores an empty or missing file, so skills keep their
     * prior value.
     */
    public static void localSkill(Context context) {
        setSkills(FileUtil.load(context, "skill.json"));
    }

    /**
     * On HTTP 200 the body is parsed into skills before it is saved as skill.json, so a body whose
     * parsing throws is never saved; non-200 replies are ignored.
     */
    public static void downloadSkill(final String url, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet(url);
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        PetUtil.setSkills(strResult);
                        FileUtil.save(context, strResult, "skill.json", "skillInfoUrl", url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Same pattern as downloadSkill for the transform table, saved as petToSkill.json after
     * setTransformInfo.
     */
    public static void downloadTransformInfo(final String url, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet(url);
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        PetUtil.setTransformInfo(strResult);
                        FileUtil.save(context, strResult, "petToSkill.json", "petToSkillUrl", url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Same pattern for the evolution item table, saved as petEvoItem.json after setEvoInfo.
     */
    public static void downloadEvo(final String url, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet(url);
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        PetUtil.setEvoInfo(strResult);
                        FileUtil.save(context, strResult, "petEvoItem.json", "petEvoItem", url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Same pattern for the growth links, saved as petToBig.json after setBigInfo.
     */
    public static void downloadBig(final String url, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet(url);
                    DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                    HttpResponse httpResponse = defaultHttpClient.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        PetUtil.setBigInfo(strResult);
                        FileUtil.save(context, strResult, "petToBig.json", "petToBig", url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Null or "" leaves the previous growth links in place.
     */
    public static void setBigInfo(String back) {
        if (back != null && !back.equals("")) {
            List<PetBig> list = JSON.parseArray(back, PetBig.class);
            petBigs = list;
        }
    }

    /**
     * Null or "" leaves the previous evolution table in place.
     */
    public static void setEvoInfo(String back) {
        if (back != null && !back.equals("")) {
            List<PetEvo> list = JSON.parseArray(back, PetEvo.class);
            petEvos = list;
        }
    }

    /**
     * Null or "" leaves transformInfos as it was, which may still be null.
     */
    public static void setTransformInfo(String back) {
        if (back != null && !back.equals("")) {
            List<TransformInfo> list = JSON.parseArray(back, TransformInfo.class);
            setTransformInfos(list);
        }
    }

    /**
     * Named pets are checked first, so their fixed answer wins over the capture test; e.g. "米咔" is
     * not final even with a non-empty petCapture. Next, any pet with capture text is final.
     * Otherwise a pet whose id appears as a growth link's petID grows into something and is not
     * final, and every other pet is final.
     */
    public static boolean isPetFinal(Pet pet) {
        if (pet.getName().equals("变形者C4")) {
            return true;
        }
        if (pet.getName().equals("迪修眼")) {
            return true;
        }
        if (pet.getName().equals("阿克希亚特训")) {
            return false;
        }
        if (pet.getName().equals("迪符特觉醒")) {
            return false;
        }
        if (pet.getName().equals("万仞卡修斯")) {
            return false;
        }
        if (pet.getName().equals("粽籽")) {
            return false;
        }
        if (pet.getName().equals("米咔")) {
            return false;
        }
        if (pet.getName().equals("迦勒")) {
            return false;
        }
        if (pet.getName().equals("伊迦")) {
            return false;
        }
        if (!TextUtils.isEmpty(pet.getPetCapture())) {
            return true;
        }
        for (PetBig petBig : petBigs) {
            if (petBig.getPetID().equals(pet.getId())) {
                //當前孵化出來的小
                return false;
            }
        }
        return true;
    }

    public static boolean isSystemPet(Pet pet) {
        // Only the length of the id string counts: "1000000" gives true, "999999" false.
        return pet.getId().length() >= 7;
    }

    /**
     * Exact match against a fixed set of names, anything else giving false; fromName must not be
     * null because equals is called on it.
     */
    public static boolean isMiddlefrom(String fromName) {
        if (fromName.equals("灵光兽")) {
            return true;
        }
        if (fromName.equals("风风")) {
            return true;
        }
        if (fromName.equals("远古鱼龙")) {
            return true;
        }
        if (fromName.equals("上古炎兽")) {
            return true;
        }
        if (fromName.equals("烈焰火狐")) {
            return true;
        }
        if (fromName.equals("珀伽索斯")) {
            return true;
        }
        if (fromName.equals("尤尼尔")) {
            return true;
        }
        if (fromName.equals("阿洛比斯")) {
            return true;
        }
        if (fromName.equals("尤米尔")) {
            return true;
        }
        if (fromName.equals("帕莫亚")) {
            return true;
        }
        if (fromName.equals("福克斯")) {
            return true;
        }
        if (fromName.equals("宝贝鲤")) {
            return true;
        }
        if (fromName.equals("夏伏兽")) {
            return true;
        }
        if (fromName.equals("呆呆蛹")) {
            return true;
        }
        if (fromName.equals("雪啦啦")) {
            return true;
        }
        if (fromName.equals("诺萨")) {
            return true;
        }
        if (fromName.equals("艾格")) {
            return true;
        }
        if (fromName.equals("伊莱")) {
            return true;
        }
        if (fromName.equals("格里")) {
            return true;
        }
        if (fromName.equals("杰奥")) {
            return true;
        }
        if (fromName.equals("摩少")) {
            return true;
        }
        if (fromName.equals("瑟科")) {
            return true;
        }
        if (fromName.equals("伊克洛")) {
            return true;
        }
        if (fromName.equals("艾莫斯")) {
            return true;
        }
        if (fromName.equals("乌尔吉")) {
            return true;
        }
        if (fromName.equals("辛布")) {
            return true;
        }
        if (fromName.equals("亚斯塔")) {
            return true;
        }
        if (fromName.equals("伊莫琳")) {
            return true;
        }
        if (fromName.equals("暗夜邪龙")) {
            return true;
        }
        if (fromName.equals("封印·天蛇太祖")) {
            return true;
        }
        if (fromName.equals("克里克索斯")) {
            return true;
        }
        if (fromName.equals("百慕原型机")) {
            return true;
        }
        return false;
    }

    /**
     * Sum of hp, def, sdef and speed plus the larger of atk and satk. Example: hp 100, atk 120,
     * def 80, satk 90, sdef 85, speed 110 give 100+80+85+110+120 = 495. Any non-numeric stat
     * throws NumberFormatException.
     */
    public static int getZZZ(Pet pet) {
        return Integer.valueOf(pet.getHp()) + Integer.valueOf(pet.getDef()) + Integer.valueOf(pet.getSdef()) + Integer.valueOf(pet.getSpeed()) +
                Integer.valueOf(Integer.valueOf(pet.getAtk()) > Integer.valueOf(pet.getSatk()) ? pet.getAtk() : pet.getSatk());
    }

    /**
     * Nothing is returned: the result goes out on RxBus code 18 as a PetSkill holding the pet's
     * name and the ids.
     */
    public static void analysisSkill(Pet pet, Context context) {
        if (getTransformInfos() == null) {
            Toast.makeText(context, "解析数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        List<Integer> ids = new ArrayList<>();
        // Example: learnSkill "3|7" with transforms 3 → 101 and 7 → 202 and default skill "10"
        // gives [10, 101, 202]; pieces with no transform entry add nothing, and several entries
        // for one piece add each skill id.
        String[] backs = pet.getLearnSkill().split("\\|");
        try {
            ids.add(Integer.valueOf(pet.getDefaultSkill()));
            for (String back : backs) {
                for (TransformInfo transformInfo : getTransformInfos()) {
                    if (transformInfo.getId().equals(back)) {
                        ids.add(Integer.valueOf(transformInfo.getSkillID()));
                    }
                }
            }
        } catch (Exception e) {
            // A default skill that is not a number lands here, shows the toast and posts nothing.
            Toast.makeText(context, "解析技能失败,伊米特自身没有技能，其他精灵请反馈你选择的精灵给我", Toast.LENGTH_SHORT).show();
            return;
        }
        PetSkill petSkill = new PetSkill();
        petSkill.setList(ids);
        petSkill.setName(pet.getName());
        RxBus.getDefault().postWithCode(18, petSkill);
    }

    /**
     * Collects the same ids as analysisSkill, kept as strings, then returns the skills whose ids
     * match, in the order of the skills list.
     */
    public static List<Skill> analysisThisSkill(Pet pet, Context context) {
        if (getTransformInfos() == null) {
            Toast.makeText(context, "解析数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return new ArrayList<>();
        }
        List<String> ids = new ArrayList<>();
        String[] backs = pet.getLearnSkill().split("\\|");
        try {
            ids.add(pet.getDefaultSkill());
            for (String back : backs) {
                for (TransformInfo transformInfo : getTransformInfos()) {
                    if (transformInfo.getId().equals(back)) {
                        ids.add(transformInfo.getSkillID() + "");
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "解析技能失败,伊米特自身没有技能，其他精灵请反馈你选择的精灵给我", Toast.LENGTH_SHORT).show();
            return new ArrayList<>();
        }
        List<Skill> skills1 = new ArrayList<>();
        for (Skill skill : skills) {
            if (ids.contains(skill.getId())) {
                skills1.add(skill);
            }
            // A rune skill is added when its base skill id is among the ids and it either has no
            // pet limit or lists this pet's name; a skill that matches both tests is added twice.
            if (skill.getSkillRuneValue() != null && ((TextUtils.isEmpty(skill.getSkillRuneValue().getPetLimit()) || skill.getSkillRuneValue().getPetLimitName().contains(pet.getName())) && ids.contains(skill.getSkillRuneValue().getSkillId()))) {
                skills1.add(skill);
            }
        }
        return skills1;
    }

    /**
     * Collects pets that learn the skill through a transform entry, then pets with it as default
     * skill; a pet meeting both, or several entries, appears more than once.
     */
    public static List<Pet> getPetsBySkillId(Context context, String id) {
        List<Pet> ps = new ArrayList<>();
        if (getTransformInfos() == null) {
            Toast.makeText(context, "解析数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return ps;
        }
        if (getPets() == null) {
            Toast.makeText(context, "解析数据尚未下载完成请稍后重试", Toast.LENGTH_SHORT).show();
            return ps;
        }
        for (TransformInfo transformInfo : getTransformInfos()) {
            if (id.equals(transformInfo.getSkillID() + "")) {
                for (Pet pet : getPets()) {
                    // Wrapping both sides in "|" matches whole ids only: learnSkill "12|345"
                    // becomes "|12|345|", which does not contain "|34|".
                    if (("|" + pet.getLearnSkill() + "|").contains("|" + transformInfo.getId() + "|")) {
                        ps.add(pet);
                    }
                }

            }
        }
        for (Pet pet : getPets()) {
            if (pet.getDefaultSkill().equals(id)) {
                ps.add(pet);
            }
        }


        return ps;
    }

    /**
     * Compares names, not ids, so a same-named pet with a different id still counts as present.
     */
    public static boolean isPetInPets(List<Pet> pets1, Pet pet) {
        for (Pet petInner : pets1) {
            if (petInner.getName().equals(pet.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matching as getPetsBySkillId without the null checks, so transformInfos must be loaded
     * first; an empty id gives false.
     */
    public static boolean isPetHasSkill(String id, Pet pet) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        for (TransformInfo transformInfo : getTransformInfos()) {
            if (id.equals(transformInfo.getSkillID() + "")) {
                if (("|" + pet.getLearnSkill() + "|").contains("|" + transformInfo.getId() + "|")) {
                    return true;
                }

            }
        }
        if (pet.getDefaultSkill().equals(id)) {
            return true;
        }

        return false;
    }

    /**
     * First skill with that exact name, or "" when none matches.
     */
    public static String getSkillIdBySkillName(String skillName) {
        for (Skill skill : skills) {
            if (skill.getName().equals(skillName)) {
                return skill.getId();
            }
        }
        return "";
    }

    /**
     * First skill with that id, or null when none matches.
     */
    public static Skill getSkillById(String id) {
        for (Skill skill : skills) {
            if (skill.getId().equals(id)) {
                return skill;
            }
        }
        return null;
    }

    public static List<Pet> getPets() {
        return pets;
    }

    /**
     * Besides answering, the first same-name pet whose six stats parse is sent as a Jiadian: the
     * name goes to db.Statistics, then code 1 with "能力" and code 0 with the Jiadian are posted in
     * that order. A pet whose stats fail to parse is skipped and the search goes on with the next
     * one of that name.
     */
    public static boolean hasPet(String petName) {
        if (PetUtil.pets == null) {
            return false;
        }
        for (Pet pet : PetUtil.pets) {
            if (pet.getName().equals(petName)) {
                Jiadian mJiadian = new Jiadian();
                try {
                    mJiadian.setAttack(Integer.valueOf(pet.getAtk()));
                    mJiadian.setDefense(Integer.valueOf(pet.getDef()));
                    mJiadian.setSpecialAttack(Integer.valueOf(pet.getSatk()));
                    mJiadian.setSpecialDefense(Integer.valueOf(pet.getSdef()));
                    mJiadian.setStrength(Integer.valueOf(pet.getHp()));
                    mJiadian.setSpeed(Integer.valueOf(pet.getSpeed()));
                    mJiadian.setName(pet.getName());
                    mJiadian.setKind(1);
                    db.Statistics(petName);
                    RxBus.getDefault().postWithCode(1, "能力");
                    RxBus.getDefault().postWithCode(0, mJiadian);
                } catch (Exception e) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * False only for petClass "52", "146" and "151"; every other class, including empty, gives
     * true.
     */
    public static boolean canCapture(Pet p) {
        if (p.getPetClass().equals("52")) {
            return false;
        }

        if (p.getPetClass().equals("146")) {
            return false;
        }
        if (p.getPetClass().equals("151")) {
            return false;
        }
        return true;
    }

    /**
     * Whichever of pets and petPicMap arrives second builds the picture list and posts code 69, so
     * the refresh runs only once both are present. Skill runes are rebuilt after every replacement.
     */
    public static void setPets(List<Pet> back) {
        pets = back;
        if (petPicMap != null) {
            initPetPicList();
            RxBus.getDefault().postWithCode(69, "");
        }
        SeerUtil.initSkillRune();
    }


    /**
     * Builds the picture list and posts code 69 only when the manual is already there; otherwise
     * setPets does it when the manual arrives.
     */
    public static void setPetPicMap(Map<String, String> pets) {
        petPicMap = pets;
        List<Pet> petList = new ArrayList<>();
        if (PetUtil.getPets() != null) {
            initPetPicList();
            RxBus.getDefault().postWithCode(69, "");
        }
    }

    public static void setPetPicList(List<PetPic> petPicList) {
        PetUtil.petPicList = petPicList;
    }

    public static List<PetPic> getPetPicList() {
        return petPicList;
    }

    public static List<TransformInfo> getTransformInfos() {
        return transformInfos;
    }

    public static void setTransformInfos(List<TransformInfo> transformInfos) {
        PetUtil.transformInfos = transformInfos;
    }

    public static List<Skill> getSkills() {
        return skills;
    }

    /**
     * Skills are replaced, and the runes rebuilt, only when the JSON has a root with a skill list;
     * anything less leaves the old list.
     */
    public static void setSkills(String back) {
        if (back != null && !back.equals("")) {
            SkillInfo skillInfo = JSON.parseObject(back, SkillInfo.class);
            if (skillInfo == null) {
                return;
            }
            if (skillInfo.getRoot() == null) {
                return;
            }
            if (skillInfo.getRoot().getSkill() == null) {
                return;
            }
            skills = skillInfo.getRoot().getSkill();
            SeerUtil.initSkillRune();
        }
    }

    /**
     * First pet with that id, or null when the manual is missing or has no such id.
     */
    public static Pet getPetById(String id) {
        if (getPets() == null) {
            return null;
        }
        for (Pet pet : getPets()) {
            if (pet.getId().equals(id)) {
                return pet;
            }
        }
        return null;
    }

    /**
     * All pets of that class in manual order; empty when the manual is missing.
     */
    public static List<Pet> getPetsByPetClass(String petClass) {
        if (getPets() == null) {
            return new ArrayList<>();
        }
        List<Pet> petList = new ArrayList<>();
        for (Pet pet : getPets()) {
            if (pet.getPetClass().equals(petClass)) {
                petList.add(pet);
            }
        }
        return petList;
    }

    /**
     * The first same-name pet is kept, and a later one replaces it only if its id is below 1000000
     * and larger than the current one. Ids "200", "1000005", "350" give 350; but "1000005" first,
     * then "200", gives 1000005, since 200 is smaller. Every same-name id must parse as a long.
     */
    public static Pet getPetByName(String name) {
        if (getPets() == null) {
            return null;
        }
        Pet pet1 = null;
        for (Pet pet : getPets()) {
            if (pet.getName().equals(name)) {
                if (pet1 == null) {
                    pet1 = pet;
                } else {
                    if (Long.parseLong(pet.getId()) < 1000000) {
                        if (Long.parseLong(pet1.getId()) < Long.parseLong(pet.getId())) {
                            //只获取id最大最高属性的精灵
                            pet1 = pet;
                        }
                    }
                }
            }
        }
        return pet1;
    }

    /**
     * Returns null, not an empty list, when the manual is missing; otherwise only same-name pets
     * with ids below 1000000.
     */
    public static List<Pet> getPetsByName(String name) {
        if (getPets() == null) {
            return null;
        }
        List<Pet> ps = new ArrayList<>();
        for (Pet pet : getPets()) {
            if (pet.getName().equals(name)) {
                if (Long.parseLong(pet.getId()) < 1000000) {
                    //只获取id低最初属性的精灵
                    ps.add(pet);
                }
            }
        }
        return ps;
    }


    /**
     * Compares ids as strings, so "012" does not match "12".
     */
    public static boolean isPetIn(String id, List<Pet> pets) {
        for (Pet pet : pets) {
            if (pet.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches either field and returns the first hit. Since plain pet entries carry skin "", an
     * empty argument returns the first pet's name, and a pet's name as argument returns the first
     * of its skins. Needs petPicList to be built first.
     */
    public static String getNameByPicUrl(String skin) {
        for (PetPic petPic : petPicList) {
            if (petPic.getSkin().equals(skin) || petPic.getUrl().equals(skin)) {
                return petPic.getName();
            }
        }
        return "";
    }

    /**
     * The first loop keeps the last entry with this URL; the second returns the first skin of that
     * name whose own name lacks "经典皮肤". A plain pet's URL finds its pet name and then a skin of
     * it, while a skin's URL finds a skin name that no entry uses as skin, giving "".
     */
    public static String getSkinByPetUrl(String url) {
        String name = "";
        for (PetPic petPic : petPicList) {
            if (petPic.getUrl().equals(url)) {
                name = petPic.getName();
            }
        }
        if (name.equals("")) {
            return "";
        } else {
            for (PetPic petPic : petPicList) {
                if (petPic.getSkin().equals(name) && !petPic.getName().contains("经典皮肤")) {
                    return petPic.getUrl();
                }
            }
        }
        return "";
    }

    /**
     * First matching pet's name, or "" when the manual is missing or has no such id;
     * initPetPicList relies on that "" to drop skins.
     */
    public static String getNameById(String id) {
        if (PetUtil.pets != null) {
            for (Pet pet : PetUtil.pets) {
                if (pet.getId().equals(id)) {
                    return pet.getName();
                }
            }
        }
        return "";
    }

    /**
     * First entry whose name matches, pet or skin, or "" when none does or the list is not built.
     */
    public static String getPicByName(String name) {

        if (PetUtil.petPicList != null) {
            for (PetPic petPic : petPicList) {
                if (petPic.getName().equals(name)) {
                    return petPic.getUrl();
                }
            }
        }

        return "";
    }

    /**
     * bossID holds "|"-separated parts such as "12_0.5", and the text before "_" is the boss id;
     * every part needs a "_", since indexOf returns -1 otherwise and substring throws.
     */
    public static List<String> getPetProbabilityNames(PvePlanetValue mPlanetValue) {
        List<String> pp = new ArrayList<>();
        String[] ids = mPlanetValue.getBossID().split("\\|");
        for (int i = 0; i < ids.length; i++) {
            pp.add(getPetProbabilityById(ids[i].substring(0, ids[i].indexOf("_"))));
        }
        return pp;
    }

    /**
     * Example: "12_0.5|34_0.25", with bosses 12 and 34 resolving to A and B, gives "A:0.5 B:0.25
     * \n"; a newline follows every second pair, and the probability text must parse as a float.
     */
    public static String getPetProbability(PvePlanetValue mPlanetValue) {
        String[] ids = mPlanetValue.getBossID().split("\\|");
        String name2 = "";
        String[] names = new String[ids.length];

        float[] probabilitys = new float[ids.length];
        for (int i = 0; i < ids.length; i++) {

            names[i] = getPetProbabilityById(ids[i].substring(0, ids[i].indexOf("_")));
            float pr = Float.parseFloat(ids[i].substring(ids[i].indexOf("_") + 1));
            probabilitys[i] = pr;

        }
        for (int a = 0; a < probabilitys.length; a++) {
            if (a < names.length) {

                name2 = name2 + names[a];
            }
            name2 = name2 + ":" + probabilitys[a] + " ";
            if (a % 2 == 1) {
                name2 = name2 + "\n";
            }
        }
        return name2;
    }

    /**
     * Matches the boss id as a string and takes the pet id before the first "_" of its petID; "未知"
     * when no boss matches or the pet is not in the manual.
     */
    private static String getPetProbabilityById(String mid) {
        for (PveBossValue mPveBossValue : SeerUtil.getPveBossValues()) {
            if (mid.equals(mPveBossValue.getId() + "")) {
                Pet bossPet = getPetById(mPveBossValue.getPetID().split("_")[0]);
                if (bossPet != null) {
                    return bossPet.getName();
                }
            }
        }
        return "未知";
    }


    /**
     * For same-name pets with low ids, finds the growth links that end at each and recurses on the
     * smaller pet first, so earlier stages come first, each on its own line. It then appends
     * evolution items from rows matching the small pet's elemType and petDegree, the link's
     * "|"-separated special items, and a fixed line for three named pets. The loop stops at the
     * first same-name pet that produced text, and a pet nothing grows into gives "", which ends
     * the recursion.
     */
    public static String getEvoString(Pet ps, boolean shit) {
        StringBuilder sb = new StringBuilder();
        for (Pet samePet : getPetsByName(ps.getName())) {
            for (PetBig petBig : petBigs) {
                if (petBig.getToPetID().equals(samePet.getId())) {
                    Pet mSmallPet = getPetById(petBig.getPetID());
                    String back = getEvoString(mSmallPet, shit);
                    if (!TextUtils.isEmpty(back)) {
                        sb.append(back).append("\n");
                    }
                    for (PetEvo petEvo : petEvos) {
                        if (mSmallPet.getElemType().equals(petEvo.getElem()) && mSmallPet.getPetDegree().equals(petEvo.getPetDegree())) {
                            if (!TextUtils.isEmpty(petEvo.getEvoItem1())) {
                                getEvoString(petEvo.getEvoItem1().split("_"), sb, shit);
                            }
                            if (!TextUtils.isEmpty(petEvo.getEvoItem2())) {
                                getEvoString(petEvo.getEvoItem2().split("_"), sb, shit);
                            }
                            if (!TextUtils.isEmpty(petEvo.getEvoItem3())) {
                                getEvoString(petEvo.getEvoItem3().split("_"), sb, shit);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(petBig.getSpecialItems())) {
                        String[] items = petBig.getSpecialItems().split("\\|");
                        for (String item : items) {
                            String[] anss = item.split("_");
                            getEvoString(anss, sb, shit);
                        }
                    }
                    if (samePet.getName().equals("始祖灵兽") || samePet.getName().equals("鱼龙王") || samePet.getName().equals("炎魔")) {
                        sb.append("1本体精元或者小形态");
                    }


                }
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                break;
            }
        }
        return sb.toString();

    }

    /**
     * Only pieces of exactly two parts are written: the second part, then SeerUtil.getItemValue of
     * the first. When shit is true and the owned count is 0 or more, the count goes first in red
     * HTML followed by "/". Items are appended with no separator.
     */
    private static void getEvoString(String[] anss, StringBuilder sb, boolean shit) {
        if (anss.length == 2) {
            int num = SeerUtil.getItemNum(anss[0]);
            if (num >= 0 && shit) {
                sb.append("<font color='red'>" + num + "</font>/");
            }
            sb.append(anss[1]).append(SeerUtil.getItemValue(anss[0]));
        }
    }

    /**
     * A new list on every call, so callers may change it; its 36 names match getIdByName's
     * branches in the same order.
     */
    public static List<String> getCatchPetList() {
        List<String> catchPetList = new ArrayList<>();

        catchPetList.add("皮皮");
        catchPetList.add("仙人球");
        catchPetList.add("贝尔");
        catchPetList.add("小鲫鱼");
        catchPetList.add("火炎贝");
        catchPetList.add("吉尔");
        catchPetList.add("卡卡");
        catchPetList.add("急冻兽");
        catchPetList.add("加格");
        catchPetList.add("丁鲁特");
        catchPetList.add("卡尔加斯");
        catchPetList.add("卡尔特");
        catchPetList.add("隆米尔");
        catchPetList.add("洛比特");
        catchPetList.add("海德拉");
        catchPetList.add("帕格尼尼");
        catchPetList.add("伊卡罗尼");
        catchPetList.add("多鲁姆");
        catchPetList.add("巴多");
        catchPetList.add("妮洛娜");
        catchPetList.add("迷你果");
        catchPetList.add("天雷鼠");
        catchPetList.add("西萨琉拉");
        catchPetList.add("伊娅丝");
        catchPetList.add("沙罗希瓦");
        catchPetList.add("远古甲虫");
        catchPetList.add("瑞特拉");
        catchPetList.add("克尔加德");
        catchPetList.add("吉娜斯");
        catchPetList.add("萨帕克");
        catchPetList.add("乌鲁卡");
        catchPetList.add("巨镰鸟");
        catchPetList.add("迪布");
        catchPetList.add("艾里蒙特");
        catchPetList.add("哈德克");
        catchPetList.add("艾特");
        return catchPetList;
    }

    /**
     * Built on the first call and returned as the same instance afterwards, so changes made by a
     * caller are seen by every later caller.
     */
    private static List<String> catchPetList2;

    public static List<String> getCatchPetList2() {
        if (catchPetList2!=null){
            return catchPetList2;
        }
        List<String> catchPetList = new ArrayList<>();
        catchPetList.add("闪光皮皮");

        catchPetList.add("克里");
        catchPetList.add("赤甲虫");
        catchPetList.add("米鲁");
        catchPetList.add("林克");
        catchPetList.add("小莹蜂");
        catchPetList.add("莫比");

        catchPetList.add("格鲁奇高");
        catchPetList.add("雷吉姆斯");
        catchPetList.add("梅鲁");

        catchPetList.add("咕咕果");
        catchPetList.add("电击兔");
        catchPetList.add("艾迪希洛");

        catchPetList.add("库博");
        catchPetList.add("奎比历斯");
        catchPetList.add("扎夫特");
        catchPetList.add("依希亚");
        catchPetList.add("米奈希尔");
        catchPetList.add("奈落达尔");

        catchPetList.add("康康");
        catchPetList.add("小豆芽");
        catchPetList.add("依依");
        catchPetList.add("毛毛");
        catchPetList.add("哈尔浮");
        catchPetList.add("浮空苗");
        catchPetList.add("米洛尼");

        catchPetList.add("吉古拉");
        catchPetList.add("尼尔");
        catchPetList.add("查尔顿");
        catchPetList.add("星吉拉");
        catchPetList.add("伏地兽");
        catchPetList.add("洛尼尔");
        catchPetList.add("卡奥鲁");
        catchPetList.add("拉利");
        catchPetList.add("大耳吉嘟");
        catchPetList.add("古力可可");
        catchPetList.add("艾尔特");
        PetUtil.catchPetList2=catchPetList;
        return catchPetList;
    }


    /**
     * A new list each call; the three names are those getIdByItemName knows.
     */
    public static List<String> getCatchItemList() {
        List<String> catchItemList = new ArrayList<>();

        catchItemList.add("普通胶囊");
        catchItemList.add("中级胶囊");
        catchItemList.add("高级胶囊");
        return catchItemList;
    }

    /**
     * 4001, 4002 or 4003 for the three capsule names, and -1 for any other name.
     */
    public static int getIdByItemName(String itemName) {
        if (itemName.equals("普通胶囊")) {
            return 4001;
        }
        if (itemName.equals("中级胶囊")) {
            return 4002;
        }
        if (itemName.equals("高级胶囊")) {
            return 4003;
        }
        return -1;
    }

    /**
     * Any name outside the catch list, including null, gives -1; the literal is on the left, so
     * null does not throw.
     */
    public static int getIdByName(String name) {
        if ("皮皮".equals(name)) {
            return 1;
        } else if ("仙人球".equals(name)) {
            return 2;
        } else if ("贝尔".equals(name)) {
            return 9;
        } else if ("小鲫鱼".equals(name)) {
            return 10;
        } else if ("火炎贝".equals(name)) {
            return 12;
        } else if ("吉尔".equals(name)) {
            return 13;
        } else if ("卡卡".equals(name)) {
            return 21;
        } else if ("急冻兽".equals(name)) {
            return 22;
        } else if ("加格".equals(name)) {
            return 42;
        } else if ("丁鲁特".equals(name)) {
            return 60;
        } else if ("卡尔加斯".equals(name)) {
            return 61;
        } else if ("卡尔特".equals(name)) {
            return 62;
        } else if ("隆米尔".equals(name)) {
            return 64;
        } else if ("洛比特".equals(name)) {
            return 66;
        } else if ("海德拉".equals(name)) {
            return 67;
        } else if ("帕格尼尼".equals(name)) {
            return 68;
        } else if ("伊卡罗尼".equals(name)) {
            return 70;
        } else if ("多鲁姆".equals(name)) {
            return 71;
        } else if ("巴多".equals(name)) {
            return 72;
        } else if ("妮洛娜".equals(name)) {
            return 73;
        } else if ("迷你果".equals(name)) {
            return 74;
        } else if ("天雷鼠".equals(name)) {
            return 77;
        } else if ("西萨琉拉".equals(name)) {
            return 79;
        } else if ("伊娅丝".equals(name)) {
            return 81;
        } else if ("沙罗希瓦".equals(name)) {
            return 83;
        } else if ("远古甲虫".equals(name)) {
            return 84;
        } else if ("瑞特拉".equals(name)) {
            return 85;
        } else if ("克尔加德".equals(name)) {
            return 86;
        } else if ("吉娜斯".equals(name)) {
            return 90;
        } else if ("萨帕克".equals(name)) {
            return 93;
        } else if ("乌鲁卡".equals(name)) {
            return 96;
        } else if ("巨镰鸟".equals(name)) {
            return 97;
        } else if ("迪布".equals(name)) {
            return 331;
        } else if ("艾里蒙特".equals(name)) {
            return 101;
        } else if ("哈德克".equals(name)) {
            return 102;
        } else if ("艾特".equals(name)) {
            return 319;
        }
        return -1;
    }

    /**
     * Follows growth links from petID to toPetID, taking the first link at each step, until none
     * starts at the current id. Example: links 1→2 and 2→3 give "3" for "1", and an id with no
     * link comes back unchanged.
     */
    public static String getPetFinalId(String id) {
        for (PetBig petBig : PetUtil.petBigs) {
            if (petBig.getPetID().equals(id)) {
                return getPetFinalId(petBig.getToPetID());
            }
        }
        return id;
    }

    public static List<Integer> getEggIds() {
        List<Integer> mIntegers = new ArrayList<>();
        // Each "|"-separated part is an id and a second value joined by "_"; only the id is used.
        String mItems="74_23" +
                "|76_23" +
                "|2_23" +
                "|1_23" +
                "|3_23" +
                "|6_23" +
                "|91_23" +
                "|86_23" +
                "|87_23" +
                "|11_23" +
                "|93_23" +
                "|107_23" +
                "|85_23" +
                "|19_23" +
                "|95_23" +
                "|7_23" +
                "|90_23" +
                "|102_23" +
                "|98_23" +
                "|26_23" +
                "|17_23" +
                "|77_23" +
                "|4_23" +
                "|5_23" +
                "|8_23" +
                "|25_23" +
                "|13_23" +
                "|15_23" +
                "|83_23" +
                "|18_23" +
                "|20_23" +
                "|22_23" +
                "|14_23" +
                "|12_23" +
                "|27_23" +
                "|175_23" +
                "|176_23" +
                "|178_23" +
                "|179_23" +
                "|180_23" +
                "|183_23" +
                "|184_23" +
                "|215_23" +
                "|221_23" +
                "|223_23" +
                "|224_23" +
                "|229_23" +
                "|233_23" +
                "|241_23" +
                "|245_23" +
                "|866_23" +
                "|868_23" +
                "|869_23" +
                "|874_23" +
                "|879_23" +
                "|881_23" +
                "|883_23" +
                "|80_9" +
                "|182_9" +
                "|222_9" +
                "|386_9" +
                "|284_1" +
                "|75_1" +
                "|82_1";
        for (String mItem : mItems.split("\\|")){
            String[] mious=mItem.split("_");
            // Only parts of exactly two pieces count, and the ids keep the order they have in the
            // string.
            if (mious.length==2){
                mIntegers.add(Integer.parseInt(mious[0]));
            }
        }
        return mIntegers;
    }

    /**
     * Eggs of the special pool, which the egg statistics list apart from the others. No egg id of
     * that pool is known to this code, so the list is empty and those eggs show with the rest.
     */
    public static List<Integer> getEggIds2() {
        return new ArrayList<>();
    }
}
