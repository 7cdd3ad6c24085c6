/*
 * Gives typed access to the player layout's six TextViews and two RecyclerViews under a
 * ConstraintLayout root. The inflate overloads create the tree from R.layout.player and hand it to
 * bind, which checks each child in turn. The result is either a fully populated holder or a
 * NullPointerException naming the first id that was absent.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class PlayerBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ptv1;

  @NonNull
  public final TextView ptv2;

  @NonNull
  public final TextView ptv3;

  @NonNull
  public final TextView ptv4;

  @NonNull
  public final TextView ptv5;

  @NonNull
  public final TextView ptv6;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  private PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ptv1,
      @NonNull TextView ptv2, @NonNull TextView ptv3, @NonNull TextView ptv4, @NonNull TextView ptv5,
      @NonNull TextView ptv6, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2) {
    this.rootView = rootView;
    this.ptv1 = ptv1;
    this.ptv2 = ptv2;
    this.ptv3 = ptv3;
    this.ptv4 = ptv4;
    this.ptv5 = ptv5;
    this.ptv6 = ptv6;
    this.rv1 = rv1;
    this.rv2 = rv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens on the next line only when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run from ptv1 through rv2, so a layout missing several of these ids reports only the
    // earliest one in that order.
    missingId: {
      id = R.id.ptv1;
      TextView ptv1 = ViewBindings.findChildViewById(rootView, id);
      if (ptv1 == null) {
        break missingId;
      }

      id = R.id.ptv2;
      TextView ptv2 = ViewBindings.findChildViewById(rootView, id);
      if (ptv2 == null) {
        break missingId;
      }

      id = R.id.ptv3;
      TextView ptv3 = ViewBindings.findChildViewById(rootView, id);
      if (ptv3 == null) {
        break missingId;
      }

      id = R.id.ptv4;
      TextView ptv4 = ViewBindings.findChildViewById(rootView, id);
      if (ptv4 == null) {
        break missingId;
      }

      id = R.id.ptv5;
      TextView ptv5 = ViewBindings.findChildViewById(rootView, id);
      if (ptv5 == null) {
        break missingId;
      }

      id = R.id.ptv6;
      TextView ptv6 = ViewBindings.findChildViewById(rootView, id);
      if (ptv6 == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // All eight children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new PlayerBinding((ConstraintLayout) rootView, ptv1, ptv2, ptv3, ptv4, ptv5, ptv6, rv1,
          rv2);
    }
    // id holds the lookup that broke out, e.g. R.id.rv1 when all six TextViews were found but rv1
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
