// Stand-in for the Bmob data SDK (cn.bmob.v3): "uploading" copies the file into the local store
// (see Bmob.storeDir) and its URL is that copy's file: URL.
package cn.bmob.v3.datatype;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

public class BmobFile {
    private final File file;
    private String url;

    public BmobFile(File file) {
        this.file = file;
    }

    public void uploadblock(final UploadFileListener listener) {
        BmobException error = null;
        try {
            File dir = new File(Bmob.storeDir(), "files/" + UUID.randomUUID());
            dir.mkdirs();
            File copy = new File(dir, file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            url = Uri.fromFile(copy).toString();
        } catch (Exception e) {
            error = new BmobException(e);
        }
        final BmobException e = error;
        Bmob.onMain(() -> {
            // Progress is reported once, at 100, after the copy ends, where the Bmob SDK reports
            // it as the upload goes.
            if (e == null) listener.onProgress(100);
            listener.done(e);
        });
    }

    public String getFileUrl() {
        return url;
    }
}
