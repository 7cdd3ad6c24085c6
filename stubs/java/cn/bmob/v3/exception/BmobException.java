// Stand-in for the Bmob data SDK (cn.bmob.v3): the error it reports. Codes the app reads:
// 401 = a unique column already has that value, 9015 = any other error.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public BmobException(String msg) {
        this(9015, msg);
    }

    public BmobException(Throwable cause) {
        super(cause.getMessage(), cause);
        // Any wrapped cause gets code 9015 here; the Bmob SDK picks a code for each kind of
        // failure.
        this.errorCode = 9015;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ",errorMsg:" + getMessage();
    }
}
