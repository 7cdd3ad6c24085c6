/*
 * Gives typed access to the seven text views of the capability_hot layout under a LinearLayout
 * root. inflate builds the layout and passes the root to bind, which finds each view by ID and
 * calls the private constructor only when all seven were found.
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

public final class CapabilityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView kind;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView week;

  /**
   * Private, so instances come only from bind with every view already resolved.
   */
  private CapabilityHotBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView day, @NonNull TextView kind, @NonNull TextView month, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView week) {
    this.rootView = rootView;
    this.all = all;
    this.day = day;
    this.kind = kind;
    this.month = month;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityHotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so inflate returns the layout root for bind; a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.capability_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapabilityHotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go all, day, kind, month, tv1, tv2, week; the first null breaks out with id set to
    // it, so with both kind and week missing only kind is reported.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.kind;
      TextView kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new CapabilityHotBinding((LinearLayout) rootView, all, day, kind, month, tv1, tv2,
          week);
    }
    // Turns the failing numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
