/*
 * Banner image loader that sets a fixed drawable as the view's background, then has Glide load
 * into the view the URL of the path, which must be a PetUrl.
 */
package bravetra.zeaze.com.bravetra.base.GlideImageLoaderOfPet;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import bravetra.zeaze.com.bravetra.R;

public class GlideImageLoaderOfPet extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.laopobg);
        Glide.with(context).load(((PetUrl) path).getUrl()).into(imageView);
    }
}
