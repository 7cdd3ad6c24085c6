/*
 * Binds the pet_manual_skill_select layout, a LinearLayout root holding four Spinner views, to the
 * fields s1 to s4. inflate builds the layout and hands the root to bind, which finds each spinner
 * by ID in order and throws, naming the first one absent.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class PetManualSkillSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The spinners are exposed as they are. This class sets no adapter or selection, so callers
   * configure them after binding.
   */
  @NonNull
  public final Spinner s1;

  @NonNull
  public final Spinner s2;

  @NonNull
  public final Spinner s3;

  @NonNull
  public final Spinner s4;

  private PetManualSkillSelectBinding(@NonNull LinearLayout rootView, @NonNull Spinner s1,
      @NonNull Spinner s2, @NonNull Spinner s3, @NonNull Spinner s4) {
    this.rootView = rootView;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetManualSkillSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetManualSkillSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so the binding always wraps
    // the new root.
    View root = inflater.inflate(R.layout.pet_manual_skill_select, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetManualSkillSelectBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run s1 to s4, so if s3 and s4 were both missing, the exception would name s3 only.
    missingId: {
      id = R.id.s1;
      Spinner s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      Spinner s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      Spinner s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      Spinner s4 = ViewBindings.findChildViewById(rootView, id);
      if (s4 == null) {
        break missingId;
      }

      // Reached only when all four spinners were found. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new PetManualSkillSelectBinding((LinearLayout) rootView, s1, s2, s3, s4);
    }
    // Uses the ID left in id by the failed lookup to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
