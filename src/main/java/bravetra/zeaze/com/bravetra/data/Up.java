/*
 * A plain Bmob row with no logic of its own; each field maps to the Up column of the same name.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

/**
 * A followed Bilibili up (Bmob table Up): uid is the Bilibili mid, msg the note shown with it.
 */
public class Up extends BmobObject {
    /**
     * An Integer, so an unset uid is null rather than 0.
     */
    private Integer uid;
    private String msg;
    private String installationId;

    public Integer getUid() { return uid; }

    public void setUid(Integer uid) { this.uid = uid; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }
}
