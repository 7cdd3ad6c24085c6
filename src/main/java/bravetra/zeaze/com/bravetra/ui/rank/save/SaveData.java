package bravetra.zeaze.com.bravetra.ui.rank.save;

/**
 * One saved 制表: its name and the table as JSON (a list of RankData).
 */
public class SaveData {
    private String name;
    private String s;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
