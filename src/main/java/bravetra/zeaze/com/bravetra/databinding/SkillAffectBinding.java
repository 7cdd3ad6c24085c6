/*
 * Binds the skill_affect layout, whose whole tree is a single TextView, so no child lookup is
 * needed. inflate hands the root to bind, which casts it and stores it in both fields.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bravetra.zeaze.com.bravetra.R;

public final class SkillAffectBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv1;

    private SkillAffectBinding(@NonNull TextView rootView, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SkillAffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkillAffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.skill_affect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkillAffectBinding bind(@NonNull View rootView) {
        // An explicit check is needed because there is no lookup to fail: a null root gets a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tv1 is the root itself, so tv1 and getRoot() refer to the same object; a non-TextView
        // root throws ClassCastException.
        TextView tv1 = (TextView) rootView;

        return new SkillAffectBinding((TextView) rootView, tv1);
    }
}
