/*
 * Glide calls transform on each loaded bitmap, which scans every pixel's alpha for the bounding
 * box of visible pixels and returns either the input or a sub-bitmap cut to that box. equals,
 * hashCode and the disk key make all instances count as one transformation in Glide's caches.
 */
package bravetra.zeaze.com.bravetra.base.glideImageLoaderOfPet;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a wiki picture to the part that isn't transparent, so the pet fills its cell instead of
 * the picture's empty margin. A picture with no transparent margin is left as it is.
 */
public class WTransform extends BitmapTransformation {
    public static final WTransform wTransform = new WTransform();
    private static final String ID = "bravetra.zeaze.com.bravetra.base.glideImageLoaderOfPet.WTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // The box starts inverted so that the first visible pixel sets all four edges; right stays
        // -1 when no pixel is found.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The top byte of an ARGB pixel is its alpha, and any non-zero alpha counts as
                // content.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // A wholly transparent picture, or one whose content already reaches all four edges, is
        // returned untouched.
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return toTransform;
        }
        // The edges are inclusive, so visible pixels at x 2 to 7 and y 3 to 8 give a 6 × 6 crop
        // starting at (2, 3).
        return Bitmap.createBitmap(toTransform, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Disk-cached results are keyed on ID, so any change to the crop needs a new ID, or old
        // crops keep coming from disk.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
