/*
 * init fills the static lists on a background thread, fetching each URL through get and parsing it
 * with fastjson, and the lookup methods read those lists to build display text. initSkillRune
 * links the rune list to pets and skills held by PetUtil, and getItemNum reads the player's bag
 * from PetUtil. Lookups use whatever lists are present when they are called, so before init
 * finishes they fall back to their default text.
 */
package bravetra.zeaze.com.bravetra.base.seerUtil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.ResourceBean;
import bravetra.zeaze.com.bravetra.base.rxbus.RxBus;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.ItemValue;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PveBossValue;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.PvePlanetValue;
import bravetra.zeaze.com.bravetra.base.seerUtil.bean.SkillRuneValue;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.ui.pet.data.UserItem;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;
import bravetra.zeaze.com.bravetra.ui.skill.skillData.Skill;

/**
 * Static holder of the game's item, egg, egg-exchange, skill-rune and PVE lists, each a JSON array
 * from the resource host (the URLs are in ResourceBean). Lists stay empty until init has loaded
 * them; the skill runes stay null.
 */
public class SeerUtil {
    /**
     * init replaces each list whole rather than filling it in place, so a caller that holds an
     * earlier reference keeps the old list.
     */
    private static List<ItemValue> itemValues = new ArrayList<>();
    private static List<PveBossValue> pveBossValues = new ArrayList<>();
    private static List<PvePlanetValue> pvePlanetValues = new ArrayList<>();
    private static List<SkillRuneValue> skillRuneValues;
    /** Rows {"id", "name", "petId"}: the egg and the pet it hatches. */
    private static List<JSONObject> petEggs = new ArrayList<>();
    /** Rows {"petId", "items"}: what trading for the pet takes, "itemId_count|itemId_count". */
    private static List<JSONObject> eggExchanges = new ArrayList<>();

    /**
     * Downloads every list on its own thread. A list whose download fails keeps what it had; after
     * the PVE planets arrive, RxBus code 37 tells the probability screen.
     */
    public static void init() {
        // All six downloads run one after another on this single thread, in the order written, so
        // a slow early download delays the later ones and the code 37 post.
        new Thread(() -> {
            ResourceBean bean = ResourceBean.getInstance();
            String s = get(bean.items);
            if (s != null) itemValues = JSON.parseArray(s, ItemValue.class);
            s = get(bean.petEgg);
            if (s != null) petEggs = JSON.parseArray(s, JSONObject.class);
            s = get(bean.eggExchange);
            if (s != null) eggExchanges = JSON.parseArray(s, JSONObject.class);
            s = get(bean.skillRune);
            if (s != null) {
                skillRuneValues = JSON.parseArray(s, SkillRuneValue.class);
                // Linking runs as soon as the runes arrive; any pets or skills not yet loaded at
                // that point are skipped until the method runs again.
                initSkillRune();
            }
            s = get(bean.pveBoss);
            if (s != null) pveBossValues = JSON.parseArray(s, PveBossValue.class);
            s = get(bean.pvePlanet);
            if (s != null) {
                pvePlanetValues = JSON.parseArray(s, PvePlanetValue.class);
                // This is posted only after pvePlanetValues is assigned, so a subscriber that
                // reads the list on this event sees the new data; a failed download posts nothing.
                RxBus.getDefault().postWithCode(37, "");
            }
        }).start();
    }

    private static String get(String url) {
        // An empty URL and an empty body both come back as null, which init takes as a sign to
        // leave that list as it is.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String s = HttpManager.getString(url);
        return TextUtils.isEmpty(s) ? null : s;
    }

    public static List<ItemValue> getItemValues() {
        return itemValues;
    }

    public static List<PveBossValue> getPveBossValues() {
        return pveBossValues;
    }

    public static List<PvePlanetValue> getPvePlanetValues() {
        return pvePlanetValues;
    }

    public static List<SkillRuneValue> getSkillRuneValues() {
        return skillRuneValues;
    }

    /**
     * Marks each rune's skill with its rune and names the pets a pet-bound rune allows. Runs again
     * whenever pets, skills or runes are replaced; whatever isn't loaded yet is skipped.
     */
    public static void initSkillRune() {
        // The field is read once, so the loop works over one list even if init replaces it in the
        // meantime.
        List<SkillRuneValue> runes = skillRuneValues;
        if (runes == null) {
            return;
        }
        for (SkillRuneValue rune : runes) {
            List<String> names = new ArrayList<>();
            if (!TextUtils.isEmpty(rune.getPetLimit())) {
                // split takes a regex, so the bar has to be escaped; "101|205" gives the ids "101"
                // and "205".
                List<String> ids = Arrays.asList(rune.getPetLimit().split("\\|"));
                if (PetUtil.getPets() != null) {
                    for (Pet pet : PetUtil.getPets()) {
                        if (ids.contains(pet.getId())) {
                            names.add(pet.getName());
                        }
                    }
                }
            }
            // A new list is set on every run, even an empty one, so running again replaces the
            // earlier names instead of adding duplicates.
            rune.setPetLimitName(names);
            // The rune is attached to the skill it produces (newSkillId), not to skillId.
            Skill skill = PetUtil.getSkillById(rune.getNewSkillId());
            if (skill != null) {
                skill.setSkillRuneValue(rune);
            }
        }
    }

    /**
     * How many of the item the synced bag holds, or -1 when no bag has been synced.
     */
    public static int getItemNum(String itemId) {
        List<UserItem> userItems = PetUtil.getPlayerPet().getUserItems();
        // An empty bag is reported the same way as an unsynced one, as -1.
        if (userItems == null || userItems.isEmpty()) {
            return -1;
        }
        int num = 0;
        // Several stacks of one item are added up: entries of 3 and 5 give 8, and an item that
        // isn't in the bag gives 0.
        for (UserItem userItem : userItems) {
            if (userItem.getItemId().equals(itemId)) {
                num += userItem.getItemNum();
            }
        }
        return num;
    }

    /**
     * The item's name as one line to follow its count.
     */
    public static String getItemValue(String itemId) {
        for (ItemValue itemValue : itemValues) {
            if (itemValue.getId().equals(itemId)) {
                // The leading 个 lets the caller put the count first, as "5" followed by this text.
                return "个" + itemValue.getName() + "\n";
            }
        }
        return "个道具" + itemId + "\n";
    }

    public static String getPetEggName(int eggId) {
        for (JSONObject egg : petEggs) {
            // Ids are compared as text, so the egg's id matches whether the JSON stored it as a
            // number or as a string.
            if (String.valueOf(eggId).equals(egg.getString("id"))) {
                return egg.getString("name");
            }
        }
        return "精元" + eggId;
    }

    /**
     * The eggs that hatch this pet, or "" when none does.
     */
    public static String getPetEggValuesByPetId(String petId) {
        List<String> names = new ArrayList<>();
        for (JSONObject egg : petEggs) {
            if (petId.equals(egg.getString("petId"))) {
                names.add(egg.getString("name"));
            }
        }
        // Two eggs named A and B give "精元:A B".
        return names.isEmpty() ? "" : "精元:" + String.join(" ", names);
    }

    /**
     * What trading for this pet takes, one item a line, or "" when it can't be traded for.
     */
    public static String getEggExchangePet(String petId) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject exchange : eggExchanges) {
            // Every row for the pet is used, so two rows put their items one after the other.
            if (petId.equals(exchange.getString("petId")) && !TextUtils.isEmpty(exchange.getString("items"))) {
                for (String item : exchange.getString("items").split("\\|")) {
                    // Each entry is itemId_count, and an entry that doesn't split into exactly two
                    // parts is dropped.
                    String[] parts = item.split("_");
                    if (parts.length == 2) {
                        sb.append(parts[1]).append(getItemValue(parts[0]));
                    }
                }
            }
        }
        // "1_2|3_5" builds "2个X\n5个Y\n", with X and Y the item names, and trim removes the final
        // newline before the heading is added.
        return sb.length() == 0 ? "" : "兑换:\n" + sb.toString().trim();
    }
}
