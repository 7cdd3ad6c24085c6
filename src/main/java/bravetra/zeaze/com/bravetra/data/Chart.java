/*
 * A Bmob SDK object whose fields map to the Chart table's columns. The table's content travels as
 * a single JSON string in s, so its shape depends on the code that builds and reads that string.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

/**
 * A shared rank table (Bmob table Chart): s is the table's JSON, title its name.
 */
public class Chart extends BmobObject {
    private String title;
    private String userName;
    private String s;
    private String installationId;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getS() { return s; }

    public void setS(String s) { this.s = s; }

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }
}
