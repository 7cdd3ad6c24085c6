// Stand-in for the pgyer update SDK: a newer version's description and download link.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private String buildUpdateDescription;
    private String downloadURL;

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
