/*
 * Plain bean for one grid cell. All four strings start as null, not "", until their setters run,
 * so a cell whose setTv was never called has a null tv. Callers that test tv for emptiness must
 * also allow for null.
 */
package bravetra.zeaze.com.bravetra.ui.petManual;

/**
 * One cell of the battle statistics grid: a pet (name, picture url, label tr) or, when tv is not
 * empty, a text cell with a pet's skills and values.
 */
public class BattleObject {
    private String name;
    private String url;
    private String tr;
    private String tv;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }
}
