/*
 * Turns the game's element data into the app's integer codes and computes damage multipliers.
 * ElemAttr supplies id and name pairs, and attr_name supplies the single names. codes() derives
 * the code-to-id map from both and rebuilds it whenever either is replaced. setRelation loads
 * multipliers keyed by game ids, and cul maps codes back to ids through codes() to read them.
 * Until attr_name and the element list are loaded, lookups give only empty names and multiplier 1.
 */
package bravetra.zeaze.com.bravetra.base.elemUtil;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.ResourceUtil;
import bravetra.zeaze.com.bravetra.ui.restraint.SelectElem;

/**
 * Element codes and multipliers. A single element is its place in R.array.attr_name (1 to
 * sAttrNum), a dual element a * 100 + b, a picker group 10000 + a, a comparison
 * (a * 100 + a2) * 100000 + (b * 100 + b2); 0 and negative codes are picker commands. The game's
 * element ids are mapped through ElemAttr by name, and the multipliers of one single element
 * against another come from the game's fight-relation file.
 */
public class ElemUtil {
    /**
     * Indexes from 1 upward are the single elements. Index 0 never matches in indexOf and is the
     * prefix getAttrName puts before a single name.
     */
    public static String[] attr_name;
    /**
     * Highest single code: isBaseElem and checkElem count singles from 1 to this, whatever
     * attr_name's length.
     */
    public static int sAttrNum = 26;

    /** Switches of the restraint screen's settings dialog. */
    public static boolean chongzhuzhidi, chongzhuzhidi2, juesiranhun, leinuo, min2, gaoda, tiangou, cuoluan;

    /** Multiplier by "attackId_defendId" of the game's single elements; a pair not listed is 1. */
    private static Map<String, Double> relation = new HashMap<>();

    /**
     * Reads the fight-relation file: a JSON array of {"atk", "def", "rate"} with game element ids.
     * Empty or unreadable text keeps the multipliers there are.
     */
    public static void setRelation(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            // Filled in a new map and swapped in only after the whole array parsed, so a failure
            // midway keeps the old multipliers. A repeated atk and def pair keeps its last rate.
            Map<String, Double> map = new HashMap<>();
            for (JSONObject jo : JSON.parseArray(json, JSONObject.class)) {
                map.put(jo.getString("atk") + "_" + jo.getString("def"), jo.getDoubleValue("rate"));
            }
            relation = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: group 10305 becomes 305 and gives attr_name[3] + attr_name[5], and single 5 gives
     * attr_name[0] + attr_name[5]. Exactly 10000, comparison codes and codes with a part past
     * attr_name's end give "".
     */
    public static String getAttrName(int code) {
        if (code > 10000 && code < 100000) {
            code = code % 10000;
        }
        if (code == 0) {
            return "取消";
        } else if (code == -1) {
            return "自定义";
        } else if (code == -2) {
            return "对比";
        } else if (code == -3) {
            return "关闭";
        } else if (code == -101) {
            return "锁定";
        } else if (code == -102) {
            return "精英";
        } else if (code == -103) {
            return "额外";
        } else if (code < 0 || code >= 10000 || attr_name == null
                || code / 100 >= attr_name.length || code % 100 >= attr_name.length) {
            return "";
        }
        return attr_name[code / 100] + attr_name[code % 100];
    }

    /** The game's name of its element id, "" when unknown. */
    public static String getAttrName(String elemType) {
        ElemAttr elemAttr = ElemAttr.get(elemType);
        return elemAttr == null ? "" : elemAttr.getName();
    }

    /** The game's element name without the space between a dual element's two names. */
    public static String getSimpleName(String elemType) {
        return getAttrName(elemType).replace(" ", "");
    }

    /** The one or two single names of a game element id; none when unknown. */
    public static String[] getAttrNameList(String elemType) {
        // Splitting on one or more spaces yields no empty parts; an unknown id has an empty name
        // and gives an empty array.
        String name = getAttrName(elemType).trim();
        return name.isEmpty() ? new String[0] : name.split(" +");
    }

    /** The code of a game element id, 0 when its name isn't made of known single names. */
    public static int getAttrByElemType(String elemType) {
        // Example: names at indexes 3 and 5 give 3, then 3 * 100 + 5 = 305; a single name gives
        // its own index. An id with no names gives 0.
        int code = 0;
        for (String name : getAttrNameList(elemType)) {
            int single = indexOf(name);
            if (single == 0) {
                return 0;
            }
            code = code * 100 + single;
        }
        return code;
    }

    private static int indexOf(String name) {
        if (attr_name != null) {
            // Starts at 1 so that 0 can mean not found.
            for (int i = 1; i < attr_name.length; i++) {
                if (attr_name[i].equals(name)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /** The game's element id of each code, in the game's order; rebuilt when either list changes. */
    private static Map<Integer, String> codes;
    /**
     * The attr_name array and the ElemAttr list that codes was built from, compared by reference.
     */
    private static Object codesOfNames, codesOfTypes;

    private static Map<Integer, String> codes() {
        if (codes == null || codesOfNames != attr_name || codesOfTypes != ElemAttr.getElemAttrs()) {
            Map<Integer, String> map = new LinkedHashMap<>();
            for (ElemAttr elemAttr : ElemAttr.getElemAttrs()) {
                int code = getAttrByElemType(elemAttr.getId());
                // Ids whose names don't resolve are skipped, and of two ids with the same code the
                // first wins. LinkedHashMap keeps the game's order for addDoubleAttr.
                if (code > 0 && !map.containsKey(code)) {
                    map.put(code, elemAttr.getId());
                }
            }
            codes = map;
            codesOfNames = attr_name;
            codesOfTypes = ElemAttr.getElemAttrs();
        }
        return codes;
    }

    /** Appends the code of every dual element the game has, in the game's order. */
    public static void addDoubleAttr(List<Integer> list) {
        addDoubleAttr(list, 0);
    }

    /**
     * Appends the code of every dual element the game has that contains the single element (all
     * of them for 0).
     */
    public static void addDoubleAttr(List<Integer> list, int single) {
        for (Integer code : codes().keySet()) {
            // code > 100 leaves out singles. Example: for single 3 both 305 and 503 match; codes
            // already in list are not added twice.
            if (code > 100 && (single == 0 || code / 100 == single || code % 100 == single) && !list.contains(code)) {
                list.add(code);
            }
        }
    }

    /** True for the single elements and the game's dual elements, the ones every list starts with. */
    public static boolean isBaseElem(int code) {
        // Singles pass by range alone, without checking that the game has them; dual codes pass
        // only if codes() knows them.
        if (code >= 1 && code <= sAttrNum) {
            return true;
        }
        return code > 100 && codes().containsKey(code);
    }

    /** Adds, shown, each base element a saved element list lacks (one the game added since). */
    public static void checkElem(List<SelectElem> list) {
        // Base order is all singles, then the game's duals. Missing ones are appended in that
        // order, and entries already present are left as they are.
        List<Integer> base = new ArrayList<>();
        for (int i = 1; i <= sAttrNum; i++) {
            base.add(i);
        }
        addDoubleAttr(base);
        for (Integer code : base) {
            boolean has = false;
            for (SelectElem selectElem : list) {
                if (selectElem.getElem() == code) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                SelectElem selectElem = new SelectElem();
                selectElem.setShow(true);
                selectElem.setElem(code);
                list.add(selectElem);
            }
        }
    }

    /**
     * Shows the game's icon of the element (the left one of a comparison, the group's own one);
     * commands, and elements the resource list has no icon for, get the plain element shape.
     */
    public static void loadElemIcon(Context context, ImageView imageView, int code) {
        // Example: a comparison whose left side is single 3 is 300 * 100000 + right; dividing
        // gives 300, whose zero remainder reduces it to 3. A dual left side such as 305 stays 305,
        // and group 10305 becomes 305.
        if (code > 100000) {
            code = code / 100000;
            if (code % 100 == 0) {
                code = code / 100;
            }
        } else if (code > 10000) {
            code = code % 10000;
        }
        String elemType = codes().get(code);
        // The icon is found in ResourceUtil.elemUrl under the game id plus ".png".
        String url = elemType == null ? null : ResourceUtil.elemUrl.get(elemType + ".png");
        if (url == null) {
            Glide.with(context).load(R.drawable.elem_icon).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(R.drawable.elem_icon).into(imageView);
        }
    }

    /**
     * How much damage the attacking element does to the defending one. Against (or with) a dual
     * element the two single multipliers combine: both 2 gives 4, one of them 0 gives their sum
     * over 4, anything else their average. A code of 0 or below is no element and gives 1.
     */
    public static double cul(int atk, int def) {
        // The attacker is split first, so 305 against 708 is combine(combine(3 vs 7, 3 vs 8),
        // combine(5 vs 7, 5 vs 8)). A code ending in 00, such as 300, is reduced to 3. A pair
        // absent from relation gives 1.
        if (atk <= 0 || def <= 0) {
            return 1;
        }
        if (atk > 100 && atk % 100 != 0) {
            return combine(cul(atk / 100, def), cul(atk % 100, def));
        }
        if (atk > 100) {
            atk = atk / 100;
        }
        if (def > 100 && def % 100 != 0) {
            return combine(cul(atk, def / 100), cul(atk, def % 100));
        }
        if (def > 100) {
            def = def / 100;
        }
        Double rate = relation.get(codes().get(atk) + "_" + codes().get(def));
        return rate == null ? 1 : rate;
    }

    public static double cul(int atk, int def, boolean clock, boolean clock2) {
        return cul(atk, def);
    }

    /**
     * Exact comparisons: only values of exactly 2 or 0 take the special cases. Examples: 2 and 2
     * give 4, 2 and 0 give 0.5, 0 and 0 give 0, 2 and 0.5 give 1.25, and 1 and 1 give 1.
     */
    private static double combine(double x, double y) {
        if (x == 2 && y == 2) {
            return 4;
        } else if (x == 0 || y == 0) {
            return (x + y) / 4;
        }
        return (x + y) / 2;
    }
}
