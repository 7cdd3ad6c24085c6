/*
 * Keeps one shared ResourceBean, created on first use. ResourceUtil.initResource fills its string
 * fields with resource URLs built from the parsed manifest and also stores the manifest itself
 * here for later lookups.
 */
package bravetra.zeaze.com.bravetra.base;

import com.alibaba.fastjson.JSONObject;

public class ResourceBean {
    private static ResourceBean resourceBean;

    public String elemTypes;
    public String fightAffects;
    public String fightFactors;
    public String fightRelation;
    public String fightSkills;
    public String pet;
    public String activitySpecialAffect;
    public String petTrain;
    public String eggExchange;
    public String talentRandom;
    /**
     * Unlike its neighbours, this holds a formatted timestamp from getXlsCnTime rather than a URL,
     * and talentTime below does the same.
     */
    public String talentRandomTime;
    public String blackName;
    public String evoType;
    public String npc;
    public String encyclopedic;
    public String petLearnSkill;
    public String talk;
    public String petSkin;
    public String skillRune;
    public String talent;
    public String talentTime;
    public String itemExchange;
    public String items;
    public String petEgg;
    public String petbook;
    public String passwordExchange;
    public String petEvo;
    public String pveskillban;
    public String petClass;
    public String enchanting;
    public String pvePlanet;
    public String pveBoss;

    /**
     * Whole parsed manifest; initPetPic walks its files tree, so it has to be set before that
     * runs.
     */
    public JSONObject jsonObject;

    public static ResourceBean getInstance() {
        if (resourceBean == null)
            resourceBean = new ResourceBean();
        return resourceBean;
    }
}
