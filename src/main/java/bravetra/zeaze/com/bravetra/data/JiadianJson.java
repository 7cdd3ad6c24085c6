/*
 * One bean serves two sources: the first four fields are Bmob columns and the next six come from
 * the server list, and each group stays at its defaults when the object came from the other
 * source.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

/**
 * A shared point-allocation plan. As a Bmob row it holds the plan JSON in s; as a record of the
 * server's cultivate list it holds it in json, with the server's id and the owner's flags.
 */
public class JiadianJson extends BmobObject {
    private String s;
    private String name;
    private String sharer;
    private String installationId;

    /**
     * An Integer, so an absent server id reads as null rather than 0.
     */
    private Integer id;
    private String json;
    private String userName;
    private String createTime;
    /**
     * Both flags start at 0, and only isPrivate has a setter here.
     */
    private int isPrivate;
    private int isMine;

    public String getS() { return s; }

    public void setS(String s) { this.s = s; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSharer() { return sharer; }

    public void setSharer(String sharer) { this.sharer = sharer; }

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }

    public Integer getId() { return id; }

    public String getJson() { return json; }

    public String getUserName() { return userName; }

    public String getCreateTime() { return createTime; }

    public int getIsPrivate() { return isPrivate; }

    public void setIsPrivate(int isPrivate) { this.isPrivate = isPrivate; }

    public int getIsMine() { return isMine; }
}
