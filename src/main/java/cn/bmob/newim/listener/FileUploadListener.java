/*
 * Upload callback whose done receives a response string and an error. Progress values go to an
 * optional onProgress that does nothing unless overridden.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Describe:文件上传监听器
 */
public abstract class FileUploadListener extends OperationListener<String> {

    public abstract void done(String response, BmobException e);

    public void onProgress(int value) {
    }

    @Override
    protected void postDone(String s, BmobException e) {
        done(s, e);
    }

    @Override
    public void postProgress(int value) {
        onProgress(value);
    }

}
