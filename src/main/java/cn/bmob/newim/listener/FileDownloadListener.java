/*
 * Download callback built on OperationListener with no result value: done receives only the error.
 * The start, progress and finish hooks are optional overrides that do nothing by default.
 */
package cn.bmob.newim.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Describe:文件下载监听器
 */
public abstract class FileDownloadListener extends OperationListener<Void> {

    public abstract void done( BmobException e);

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onProgress(int value) {
    }

    @Override
    protected void postDone(Void aVoid, BmobException e) {
        done(e);
    }

    @Override
    public void postProgress(int value) {
        onProgress(value);
    }

    @Override
    public void postStart(Void aVoid) {
        // Runs the superclass start handling before calling onStart.
        super.postStart(aVoid);
        onStart();
    }

    @Override
    public void postFinish() {
        onFinish();
    }
}
