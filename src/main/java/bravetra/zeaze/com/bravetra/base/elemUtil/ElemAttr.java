/*
 * Keeps the game's element list in one static list, which setArrtTransform replaces whole and get
 * searches by id. Fastjson fills instances through the no-argument constructor and the setters.
 */
package bravetra.zeaze.com.bravetra.base.elemUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the game's element types, from its elemTypes file: a JSON array of {"id", "name"}. A
 * single element's name is one of R.array.attr_name; a dual element's name is its two single
 * names with a space between, e.g. "火 飞行". The static list is what ElemUtil maps game element
 * ids with.
 */
public class ElemAttr {
    /**
     * Only ever replaced whole, which lets ElemUtil spot a new list by comparing references.
     */
    private static List<ElemAttr> elemAttrs = new ArrayList<>();

    private String id = "";
    private String name = "";

    /**
     * Replaces the element types with those of the given file. Empty or unreadable text keeps the
     * ones there are.
     */
    public static void setArrtTransform(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            List<ElemAttr> list = JSON.parseArray(json, ElemAttr.class);
            if (list != null) {
                elemAttrs = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static List<ElemAttr> getElemAttrs() {
        return elemAttrs;
    }

    /**
     * Linear search that returns the first element with this id. It returns null when none
     * matches, including for a null id.
     */
    static ElemAttr get(String id) {
        for (ElemAttr elemAttr : elemAttrs) {
            if (elemAttr.id.equals(id)) {
                return elemAttr;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
