/*
 * Binds the save_list layout, whose root is a ScrollView, to typed fields for its four extra check
 * boxes, rv, share, spinner and seven text views with tv ids. Callers either inflate, which
 * creates the tree and then calls bind, or call bind on a tree they already have. Both paths end
 * in the private constructor, which is reached only after all fourteen lookups succeed. Since the
 * fields are final and non-null, code holding the binding can use any of these views without null
 * checks.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class SaveListBinding implements ViewBinding {
    /**
     * Kept apart from the public fields; getRoot returns it as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox extra;

    @NonNull
    public final CheckBox extra2;

    @NonNull
    public final CheckBox extra3;

    @NonNull
    public final CheckBox extra4;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView share;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    /**
     * Parameter order matches the order bind finds the views. Swapping two arguments of the same
     * type, such as tv2 and tv3, would still compile and would silently bind the wrong view.
     */
    private SaveListBinding(@NonNull ScrollView rootView, @NonNull CheckBox extra, @NonNull CheckBox extra2,
            @NonNull CheckBox extra3, @NonNull CheckBox extra4, @NonNull RecyclerView rv, @NonNull TextView share,
            @NonNull Spinner spinner, @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7) {
        this.rootView = rootView;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.rv = rv;
        this.share = share;
        this.spinner = spinner;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout_ attributes on the XML root get no params to land in;
        // pass a parent when those matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the new root rather than parent, which is what bind
        // must receive.
        View root = inflater.inflate(R.layout.save_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // The four CheckBox ids come first. A layout missing extra3 stops there with id set to
            // R.id.extra3, leaving the eleven later lookups undone.
            id = R.id.extra;
            CheckBox extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }

            id = R.id.extra2;
            CheckBox extra2 = ViewBindings.findChildViewById(rootView, id);
            if (extra2 == null) {
                break missingId;
            }

            id = R.id.extra3;
            CheckBox extra3 = ViewBindings.findChildViewById(rootView, id);
            if (extra3 == null) {
                break missingId;
            }

            id = R.id.extra4;
            CheckBox extra4 = ViewBindings.findChildViewById(rootView, id);
            if (extra4 == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.spinner;
            // The variable type fixes the cast, so a view with this id that is not a Spinner
            // throws ClassCastException rather than counting as missing.
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it must itself be a ScrollView.
            return new SaveListBinding((ScrollView) rootView, extra, extra2, extra3, extra4, rv, share, spinner, tv,
                    tv2, tv3, tv4, tv5, tv6, tv7);
        }
        // The resource name of the first missing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
