/*
 * Binds the skill_fragment layout: a LinearLayout root holding a RecyclerView, a FrameLayout with
 * id search, a TextView with id search_btn and an EditText with id search_info. inflate creates
 * the tree and calls bind. bind finds the four children in that order and builds the binding only
 * when all exist; otherwise it throws with the name of the first missing id.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class SkillFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout search;

    @NonNull
    public final TextView searchBtn;

    @NonNull
    public final EditText searchInfo;

    /**
     * Private, so bind's four checks guard every instance and no field is ever null.
     */
    private SkillFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout search, @NonNull TextView searchBtn, @NonNull EditText searchInfo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.search = search;
        this.searchBtn = searchBtn;
        this.searchInfo = searchInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkillFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the parent, if given, only supplies layout params; attaching
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.skill_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkillFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search;
            FrameLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // Example: a layout with recycler_view and search but no search_btn stops at this
            // third check, with id set to R.id.search_btn, and search_info is never looked up.
            id = R.id.search_btn;
            TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.search_info;
            EditText searchInfo = ViewBindings.findChildViewById(rootView, id);
            if (searchInfo == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it must itself be a LinearLayout or a
            // ClassCastException follows.
            return new SkillFragmentBinding((LinearLayout) rootView, recyclerView, search, searchBtn, searchInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
