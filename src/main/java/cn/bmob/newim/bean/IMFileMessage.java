/*
 * Base for messages that carry a file: it keeps the local path, the remote address once one is
 * set, and attributes, while each subclass supplies its own upload and may supply metadata.
 */
package cn.bmob.newim.bean;

import cn.bmob.newim.listener.FileUploadListener;

import java.io.File;
import java.util.Map;

/**
 * 文件类消息：本地路径、上传后的远程地址及文件元数据
 */
public abstract class IMFileMessage extends BmobIMExtraMessage {

    protected String localPath;
    protected Map<String, Object> attr;
    private String remoteUrl;

    public IMFileMessage() {
    }

    public IMFileMessage(File file) {
        // Stores the absolute form of the path; a null file throws NullPointerException.
        localPath = file.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public abstract void upload(FileUploadListener listener);

    /**文件的元数据，放在extra的metaData中
     */
    protected Map<String, Object> getFileMetaData() {
        return null;
    }
}
