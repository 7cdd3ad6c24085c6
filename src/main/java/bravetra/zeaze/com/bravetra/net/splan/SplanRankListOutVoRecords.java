/*
 * Plain bean with a getter and a setter for each text field, so a JSON mapper can both build it
 * and write it back. Every field is null until it is set.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * One shared rank table in a list: its id, title and author.
 */
public class SplanRankListOutVoRecords {
    private String id;
    private String title;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
