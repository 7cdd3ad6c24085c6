package bravetra.zeaze.com.bravetra.ui.up.data;

/**
 * One uploader from the Bilibili space-info reply (mid, name, face are its keys), with the
 * message stored beside the uploader in the app's own table.
 */
public class UpInfo {
    private int mid;
    private String name;
    private String face;
    private String msg;

    public int getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
