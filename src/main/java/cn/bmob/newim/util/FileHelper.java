/*
 * Builds metadata maps for file messages: the pixel size of an image, or the duration of audio or
 * video. Each call returns a fresh HashMap, so the caller can add more keys before sending.
 */
package cn.bmob.newim.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**文件消息的元数据，返回的Map可以继续添加属性
 */
public class FileHelper {

    /**图片的宽和高（像素）
     */
    public static Map<String, Object> getImageMeta(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, which fills outWidth and outHeight without allocating
        // pixels. If the file can't be decoded, both are reported as -1 instead of throwing.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Map<String, Object> meta = new HashMap<>();
        meta.put("width", options.outWidth);
        meta.put("height", options.outHeight);
        return meta;
    }

    /**音视频的时长（秒），读取失败时为0
     */
    public static Map<String, Object> getMediaInfo(File file) {
        Map<String, Object> meta = new HashMap<>();
        double duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                // The metadata value is milliseconds as text, and dividing by 1000.0 keeps the
                // fraction: "2500" gives 2.5 seconds. A non-numeric value throws, is logged, and
                // leaves duration at 0.
                duration = Long.parseLong(ms) / 1000.0;
            }
        } catch (Exception e) {
            IMLogger.e(e);
        } finally {
            try {
                // Release is attempted even after a failure, and its own exception is swallowed,
                // so a duration is always returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        meta.put("duration", duration);
        return meta;
    }
}
