/*
 * Gson fills it through HttpManager's converter, and it has no setters. checkCode is true only for
 * 200, so a reply coded 500 sends its msg to the error path.
 */
package bravetra.zeaze.com.bravetra.net;

/**
 * Envelope of every reply from the app's own server: a status code, a message for the user and
 * the payload. Only a reply whose code is SUCCESS carries data.
 */
public class BaseResult<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean checkCode() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
