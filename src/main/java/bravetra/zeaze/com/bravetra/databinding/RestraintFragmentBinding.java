/*
 * Wraps the restraint_fragment layout so callers get typed references to its views instead of
 * repeated lookups. Both inflate overloads create the tree and pass its root to bind. bind can
 * also be called on a tree that already exists: it finds each required child once, in a fixed
 * order, and hands them all to the private constructor. Because only bind calls the constructor,
 * an instance exists only when every child was found, so each public field is non-null and points
 * into the tree returned by getRoot.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class RestraintFragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it receives to FrameLayout, so a layout whose
     * root is another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView attrDouble;

    @NonNull
    public final ImageView attrIma;

    @NonNull
    public final TextView attrName;

    @NonNull
    public final FrameLayout attrSelect;

    @NonNull
    public final RecyclerView attrSingle;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextView doubleAttr;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final TextView singleAttr;

    /**
     * Private so that bind, after its null checks, is the only way in; arguments arrive in the
     * order bind finds them.
     */
    private RestraintFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView attrDouble,
            @NonNull ImageView attrIma, @NonNull TextView attrName, @NonNull FrameLayout attrSelect,
            @NonNull RecyclerView attrSingle, @NonNull ConstraintLayout constraintLayout3,
            @NonNull TextView doubleAttr, @NonNull RecyclerView recyclerView, @NonNull ImageView setting,
            @NonNull TextView singleAttr) {
        this.rootView = rootView;
        this.attrDouble = attrDouble;
        this.attrIma = attrIma;
        this.attrName = attrName;
        this.attrSelect = attrSelect;
        this.attrSingle = attrSingle;
        this.constraintLayout3 = constraintLayout3;
        this.doubleAttr = doubleAttr;
        this.recyclerView = recyclerView;
        this.setting = setting;
        this.singleAttr = singleAttr;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestraintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build the root's layout params from, so
        // layout_ attributes on the XML root are dropped until some later addView gives it default
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestraintFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, because inflating with attach true returns parent rather
        // than the new root, which bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.restraint_fragment, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestraintFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Lookups search below rootView, never rootView itself. For example, if attr_ima is
            // absent, id holds R.id.attr_ima and the eight later views are never looked up.
            id = R.id.attr_double;
            RecyclerView attrDouble = ViewBindings.findChildViewById(rootView, id);
            if (attrDouble == null) {
                break missingId;
            }

            id = R.id.attr_ima;
            ImageView attrIma = ViewBindings.findChildViewById(rootView, id);
            if (attrIma == null) {
                break missingId;
            }

            id = R.id.attr_name;
            TextView attrName = ViewBindings.findChildViewById(rootView, id);
            if (attrName == null) {
                break missingId;
            }

            id = R.id.attr_select;
            FrameLayout attrSelect = ViewBindings.findChildViewById(rootView, id);
            if (attrSelect == null) {
                break missingId;
            }

            id = R.id.attr_single;
            RecyclerView attrSingle = ViewBindings.findChildViewById(rootView, id);
            if (attrSingle == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.double_attr;
            TextView doubleAttr = ViewBindings.findChildViewById(rootView, id);
            if (doubleAttr == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.single_attr;
            TextView singleAttr = ViewBindings.findChildViewById(rootView, id);
            if (singleAttr == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new RestraintFragmentBinding((FrameLayout) rootView, attrDouble, attrIma, attrName, attrSelect,
                    attrSingle, constraintLayout3, doubleAttr, recyclerView, setting, singleAttr);
        }
        // Turns the numeric id into its full resource name so the exception names the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
