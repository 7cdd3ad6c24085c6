/*
 * Binds the pet_manual_item_type2 layout's views to typed fields. inflate builds the layout and
 * passes its root to bind, which looks up nine children by ID and throws, naming the first missing
 * one. The root ConstraintLayout is both the private rootView returned by getRoot and the public
 * bg field. main is a second ConstraintLayout found by ID among the children, so main and bg are
 * separate views.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import bravetra.zeaze.com.bravetra.R;

public final class PetManualItemType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It is taken from the root, not looked up.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView elemtype;

  @NonNull
  public final TextView hot;

  @NonNull
  public final Banner iv;

  /**
   * A child ConstraintLayout found by ID, distinct from the root held in bg.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView my;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView skin;

  @NonNull
  public final TextView total;

  private PetManualItemType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView elemtype, @NonNull TextView hot,
      @NonNull Banner iv, @NonNull ConstraintLayout main, @NonNull TextView my,
      @NonNull TextView name, @NonNull TextView power, @NonNull TextView skin,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.bg = bg;
    this.elemtype = elemtype;
    this.hot = hot;
    this.iv = iv;
    this.main = main;
    this.my = my;
    this.name = name;
    this.power = power;
    this.skin = skin;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetManualItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetManualItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below, so the binding
    // always wraps the new root.
    View root = inflater.inflate(R.layout.pet_manual_item_type2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetManualItemType2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // bg comes from the root, because findChildViewById never matches the root. No break can
      // happen before the first lookup assigns id, which keeps id definitely assigned for the
      // error path. A root of another type throws ClassCastException here.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.elemtype;
      TextView elemtype = ViewBindings.findChildViewById(rootView, id);
      if (elemtype == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.iv;
      // The assignment casts the result, so a view with ID iv that is not a Banner throws
      // ClassCastException rather than breaking out.
      Banner iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.my;
      TextView my = ViewBindings.findChildViewById(rootView, id);
      if (my == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.skin;
      TextView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new PetManualItemType2Binding((ConstraintLayout) rootView, bg, elemtype, hot, iv, main,
          my, name, power, skin, total);
    }
    // Reports only the first missing view. If both hot and skin were absent, the message would
    // name hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
