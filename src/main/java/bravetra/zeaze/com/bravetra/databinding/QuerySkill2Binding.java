/*
 * Binds the query_skill2 layout, exposing four children of a LinearLayout root: two LinearLayouts,
 * two TextViews and one plain View. Inflation passes the tree to bind, which resolves the children
 * in order. bind returns the holder only if all five are present and otherwise throws, naming the
 * first missing id.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class QuerySkill2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView change;

  /**
   * Declared as plain View, so any view type carrying id left_bg satisfies the lookup, and callers
   * get only View methods.
   */
  @NonNull
  public final View leftBg;

  @NonNull
  public final LinearLayout rightBg;

  @NonNull
  public final TextView some;

  private QuerySkill2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull TextView change, @NonNull View leftBg, @NonNull LinearLayout rightBg,
      @NonNull TextView some) {
    this.rootView = rootView;
    this.bg = bg;
    this.change = change;
    this.leftBg = leftBg;
    this.rightBg = rightBg;
    this.some = some;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerySkill2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerySkill2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching by the inflater; the manual addView below runs only for attachToParent true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.query_skill2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerySkill2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Order is bg, change, left_bg, right_bg, some; the first null lookup breaks out and the later
    // ones are skipped.
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.left_bg;
      View leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.right_bg;
      LinearLayout rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.some;
      TextView some = ViewBindings.findChildViewById(rootView, id);
      if (some == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new QuerySkill2Binding((LinearLayout) rootView, bg, change, leftBg, rightBg, some);
    }
    // For example, with bg and change present but left_bg absent, id is R.id.left_bg, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
