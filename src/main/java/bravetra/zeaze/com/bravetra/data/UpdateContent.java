/*
 * A Bmob record type carrying a title, content, url, integer verb, installationId and isGet flag,
 * each reached through plain getters and setters.
 */
package bravetra.zeaze.com.bravetra.data;

import cn.bmob.v3.BmobObject;

public class UpdateContent extends BmobObject {
    String title, content;
    /**
     * A new object has url and installationId as empty strings and isGet as true before any setter
     * runs; verb starts at 0, and title and content at null.
     */
    String url = "";
    int verb;
    String installationId = "";
    boolean isGet = true;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVerb() {
        return verb;
    }

    public void setVerb(int verb) {
        this.verb = verb;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
