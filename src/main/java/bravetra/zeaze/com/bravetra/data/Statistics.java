/*
 * A Bmob SDK object mapped to the Statistics table, one row per looked-up name, with
 * installationId stored alongside as given.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

/**
 * One looked-up name (Bmob table Statistics): a pet name, or a keyword of the kind in type.
 */
public class Statistics extends BmobObject {
    private String name;
    /**
     * type gives the kind of keyword, and nothing here limits its values.
     */
    private String type;
    private String installationId;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }
}
