/*
 * Gives typed access to the six views of the restraint_result layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind finds attr_name, the four
 * attr_result views and imageView in that order, and builds the binding only if none is missing;
 * otherwise it throws, naming the first absent id. The fields are final and set once, so a binding
 * stays tied to the one tree it was bound to.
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

public final class RestraintResultBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the incoming root to that type, throwing
     * ClassCastException for any other root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attrName;

    @NonNull
    public final TextView attrResult1;

    @NonNull
    public final TextView attrResult2;

    @NonNull
    public final TextView attrResult3;

    @NonNull
    public final TextView attrResult4;

    @NonNull
    public final ImageView imageView;

    private RestraintResultBinding(@NonNull LinearLayout rootView, @NonNull TextView attrName,
            @NonNull TextView attrResult1, @NonNull TextView attrResult2, @NonNull TextView attrResult3,
            @NonNull TextView attrResult4, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.attrName = attrName;
        this.attrResult1 = attrResult1;
        this.attrResult2 = attrResult2;
        this.attrResult3 = attrResult3;
        this.attrResult4 = attrResult4;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestraintResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestraintResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent only lends layout params; addView below
        // attaches the root when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.restraint_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestraintResultBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Example: if attr_result3 is missing, attr_name, attr_result1 and attr_result2 are
            // found, then id is left as R.id.attr_result3 and imageView is never searched for.
            id = R.id.attr_name;
            TextView attrName = ViewBindings.findChildViewById(rootView, id);
            if (attrName == null) {
                break missingId;
            }

            id = R.id.attr_result1;
            TextView attrResult1 = ViewBindings.findChildViewById(rootView, id);
            if (attrResult1 == null) {
                break missingId;
            }

            id = R.id.attr_result2;
            TextView attrResult2 = ViewBindings.findChildViewById(rootView, id);
            if (attrResult2 == null) {
                break missingId;
            }

            id = R.id.attr_result3;
            TextView attrResult3 = ViewBindings.findChildViewById(rootView, id);
            if (attrResult3 == null) {
                break missingId;
            }

            id = R.id.attr_result4;
            TextView attrResult4 = ViewBindings.findChildViewById(rootView, id);
            if (attrResult4 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new RestraintResultBinding((LinearLayout) rootView, attrName, attrResult1, attrResult2,
                    attrResult3, attrResult4, imageView);
        }
        // getResourceName yields the full name of that id, which becomes the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
