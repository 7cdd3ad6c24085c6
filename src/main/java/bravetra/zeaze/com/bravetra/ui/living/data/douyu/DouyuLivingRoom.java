/*
 * Read-only; the JSON mapper fills the private fields directly, and room_id is a String here, so
 * it is null when absent.
 */
package bravetra.zeaze.com.bravetra.ui.living.data.douyu;

/**
 * One room of the Douyu list; field names match the JSON keys for Gson.
 */
public class DouyuLivingRoom {
    private String room_src;
    private String room_name;
    private String nickname;
    private String room_id;

    public String getRoom_src() {
        return room_src;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoom_id() {
        return room_id;
    }
}
