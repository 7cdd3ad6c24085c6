/*
 * A Bmob record type that pairs a sharer name with an installation id through plain getters and
 * setters.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

public class Admin extends BmobObject{
    String sharer;
    String installationId;
    public Admin(){
    }
    public String getSharer() { return sharer; }

    public void setSharer(String sharer) { this.sharer = sharer; }

    public String getInstallationId() { return installationId; }

    public void setInstallationId(String installationId) { this.installationId = installationId; }
}
