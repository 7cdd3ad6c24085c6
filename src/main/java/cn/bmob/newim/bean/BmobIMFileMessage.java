/*
 * Represents a file chat message whose local file is wrapped in a BmobFile, so upload can push it
 * to storage and report the resulting URL or an error through FileUploadListener, with progress
 * forwarded along the way.
 */
package cn.bmob.newim.bean;

import cn.bmob.newim.core.config.ResponseCode;
import cn.bmob.newim.listener.FileUploadListener;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;

public class BmobIMFileMessage extends IMFileMessage {

    /**
     * 文件
     */
    protected BmobFile bmobFile;

    public BmobIMFileMessage() {
    }

    public BmobIMFileMessage(String localFilePath) {
        this(new File(localFilePath));
    }

    public BmobIMFileMessage(File localFile) {
        super(localFile);
        // Only the file-based constructors create the BmobFile; the no-argument constructor leaves
        // it null.
        bmobFile = new BmobFile(localFile);
    }


    /**
     * A missing BmobFile is reported as a parameter error instead of throwing. Upload errors are
     * rewrapped with their original code and message, while exceptions thrown while starting the
     * upload are reported with the message only.
     */
    @Override
    public void upload(final FileUploadListener listener) {
        if (bmobFile == null) {
            listener.internalDone(new BmobException(ResponseCode.ERROR_SDK_PARAMS_NULL.getValue(), "bmobFile is null"));
            return;
        }
        try {
            bmobFile.uploadblock(new UploadFileListener() {
                @Override
                public void done(BmobException e) {
                    if (e == null) {
                        // The URL is read from the BmobFile after its upload completes, and this
                        // value becomes the message content in sendMessage.
                        listener.internalDone(bmobFile.getFileUrl(), null);
                    } else {
                        listener.internalDone(new BmobException(e.getErrorCode(), e.getMessage()));
                    }
                }

                @Override
                public void onProgress(Integer value) {
                    listener.internalProgress(value);
                }
            });
        } catch (Exception e) {
            listener.internalDone(new BmobException(e.getMessage()));
        }
    }

    public BmobFile getBmobFile() {
        return bmobFile;
    }
}
