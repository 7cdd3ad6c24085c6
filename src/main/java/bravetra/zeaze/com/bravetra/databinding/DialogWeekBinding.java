/*
 * Holds typed references to the views of the dialog_week layout: a LinearLayout root, one Spinner,
 * four Switch views and one TextView. Both inflate overloads build the view tree and end in bind,
 * and bind can also take a root inflated elsewhere. bind looks each child up by id and builds the
 * object only when all six are found, so every public field is non-null once an instance exists.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class DialogWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner sp;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, after each view has been checked.
   */
  private DialogWeekBinding(@NonNull LinearLayout rootView, @NonNull Spinner sp,
      @NonNull Switch switch1, @NonNull Switch switch2, @NonNull Switch switch3,
      @NonNull Switch switch4, @NonNull TextView tv) {
    this.rootView = rootView;
    this.sp = sp;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so the parent only supplies layout parameters, then adds
   * the root itself when asked; parent must be non-null whenever attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static DialogWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first absent view; checks run
    // sp, switch1 to switch4, then tv, and stop at the first failure.
    missingId: {
      id = R.id.sp;
      Spinner sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      Switch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new DialogWeekBinding((LinearLayout) rootView, sp, switch1, switch2, switch3, switch4,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
