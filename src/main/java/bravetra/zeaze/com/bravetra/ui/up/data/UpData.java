package bravetra.zeaze.com.bravetra.ui.up.data;

/**
 * The Bilibili space-info reply; Gson fills it by field name, and code 0 means success.
 */
public class UpData {
    private int code;
    private UpInfo data;

    public int getCode() {
        return code;
    }

    public UpInfo getData() {
        return data;
    }
}
