/*
 * Read-only; with no setters the JSON mapper fills the private fields directly, and roomid is a
 * long that reads 0 when absent.
 */
package bravetra.zeaze.com.bravetra.ui.living.data.bilibili;

/**
 * One room of the Bilibili live search; field names match the JSON keys for Gson.
 */
public class BilibiliLiveRoom {
    private String user_cover;
    private String title;
    private String uname;
    private long roomid;

    public String getUser_cover() {
        return user_cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUname() {
        return uname;
    }

    public long getRoomid() {
        return roomid;
    }
}
