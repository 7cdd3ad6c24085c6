/*
 * A bean that fastjson fills from the items list. Both fields start as "", so a row missing one
 * reads as empty text, and getItemValue's getId().equals never meets null from an absent id.
 */
package bravetra.zeaze.com.bravetra.base.seerUtil.bean;

/**
 * One entry of the game's item list (items): its id and name.
 */
public class ItemValue {
    private String id = "";
    private String name = "";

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
