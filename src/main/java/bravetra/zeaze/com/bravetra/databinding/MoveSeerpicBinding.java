/*
 * Wraps the move_seerpic layout, whose root is a LinearLayout, and exposes six required children
 * as public final fields: three TextViews, two EditTexts and a CheckBox. Callers either inflate
 * the layout through one of the inflate overloads or hand an existing root to bind, and both
 * routes end in bind. bind is the only caller of the private constructor and runs only after every
 * lookup has succeeded, so a returned binding never holds a null field.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class MoveSeerpicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView de;

  @NonNull
  public final EditText et;

  @NonNull
  public final CheckBox flip;

  @NonNull
  public final EditText scale;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  private MoveSeerpicBinding(@NonNull LinearLayout rootView, @NonNull TextView de,
      @NonNull EditText et, @NonNull CheckBox flip, @NonNull EditText scale,
      @NonNull TextView title, @NonNull TextView tv) {
    this.rootView = rootView;
    this.de = de;
    this.et = et;
    this.flip = flip;
    this.scale = scale;
    this.title = title;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveSeerpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater with attachToRoot false, so it can supply layout
   * params while attaching stays a separate step. When attachToParent is true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static MoveSeerpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.move_seerpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up de, et, flip, scale, title and tv in that order and reports only the first that is
   * absent. For example, with de present and et absent, id holds R.id.et at the break, and the
   * message carries et's resource name even if later views are also missing.
   */
  @NonNull
  public static MoveSeerpicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.de;
      TextView de = ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.flip;
      CheckBox flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      id = R.id.scale;
      EditText scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups pass, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new MoveSeerpicBinding((LinearLayout) rootView, de, et, flip, scale, title, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
