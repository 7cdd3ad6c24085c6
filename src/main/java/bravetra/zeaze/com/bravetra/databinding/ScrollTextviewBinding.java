/*
 * Binds the scroll_textview layout: a ScrollView root with one TextView child whose id is text.
 * inflate creates the tree and passes it to bind. bind finds that child and builds the binding, or
 * throws a NullPointerException naming the id when it is absent.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class ScrollTextviewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView text;

    private ScrollTextviewBinding(@NonNull ScrollView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached while inflating, so the returned view is the ScrollView itself;
        // attachToParent is honoured afterwards via addView.
        View root = inflater.inflate(R.layout.scroll_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTextviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            id = R.id.text;
            // The search covers only views below rootView, so a root that itself has id text does
            // not count.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casts the root to ScrollView; any other root type throws ClassCastException.
            return new ScrollTextviewBinding((ScrollView) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
