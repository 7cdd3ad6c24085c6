// Stand-in for youth banner v1 (not served; v2 has no loader): shows one banner image in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Unlike the library's ImageLoader, which also supplies a createImageView that returns a new
 * ImageView, this stub declares only displayImage.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
