/*
 * A Bmob record type holding the text of a feed entry together with a sharer and an installationId
 * string, set and read through plain getters and setters.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

public class Feed extends BmobObject {
    String installationId;
    String sharer;
    String feed;
    public Feed(){
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getSharer() { return sharer; }

    public void setSharer(String sharer) { this.sharer = sharer; }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }
}
