// Stand-in for youth banner v1 (not served; the served v2 has another API): a view that shows its
// images one at a time through the given ImageLoader; a tap shows the next one.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ImageView imageView;
    private ImageLoader imageLoader;
    private final List<Object> images = new ArrayList<>();
    private int current;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> show(current + 1));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    /**
     * Shows the first image only; there is no timer, whereas youth banner v1 cycles its images on
     * its own after start.
     */
    public Banner start() {
        show(0);
        return this;
    }

    private void show(int index) {
        if (imageLoader == null || images.isEmpty()) return;
        current = index % images.size();
        imageLoader.displayImage(getContext(), images.get(current), imageView);
    }
}
