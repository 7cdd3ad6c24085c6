/*
 * Wraps the move_setting layout, rooted in a ScrollView, with four required children: three
 * TextViews and a RecyclerView. Both inflate overloads finish in bind, which finds every child by
 * id and alone calls the private constructor, so each field of a returned binding is non-null.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class MoveSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tv2;

  private MoveSettingBinding(@NonNull ScrollView rootView, @NonNull TextView fresh,
      @NonNull RecyclerView rv, @NonNull TextView save, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.fresh = fresh;
    this.rv = rv;
    this.save = save;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater give the root the parent's layout params without
   * attaching it. addView then attaches the root only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static MoveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.move_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks fresh, rv, save and tv2 in that order. If rv and save are both absent, only rv is
    // named, because the break leaves the block at the first failure.
    missingId: {
      id = R.id.fresh;
      TextView fresh = ViewBindings.findChildViewById(rootView, id);
      if (fresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only after all four lookups find a view. The cast throws ClassCastException if the
      // given root is not a ScrollView.
      return new MoveSettingBinding((ScrollView) rootView, fresh, rv, save, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
