/*
 * Binds the restraint_select_attr layout, exposing its attr_name text and imageView alongside the
 * LinearLayout root. inflate and bind follow one path: inflate creates the tree, and bind looks up
 * both children and constructs the binding only when both exist.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class RestraintSelectAttrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attrName;

    @NonNull
    public final ImageView imageView;

    private RestraintSelectAttrBinding(@NonNull LinearLayout rootView, @NonNull TextView attrName,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.attrName = attrName;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestraintSelectAttrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestraintSelectAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating unattached, so a true value with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.restraint_select_attr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestraintSelectAttrBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // attr_name is checked before imageView, so when both are absent the error names
            // attr_name.
            id = R.id.attr_name;
            TextView attrName = ViewBindings.findChildViewById(rootView, id);
            if (attrName == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new RestraintSelectAttrBinding((LinearLayout) rootView, attrName, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
