/*
 * Wraps the pet_adapter_item layout, whose ConstraintLayout root carries seven required children
 * found by id: a Banner named iv and six TextViews. Both inflate overloads end in bind, the only
 * caller of the private constructor, so every field of a returned binding is non-null.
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

public final class PetAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg is the same object as rootView, so getRoot and bg return one view, and any change made
   * through bg changes the item root itself.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView elemtype;

  @NonNull
  public final Banner iv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView skin;

  @NonNull
  public final TextView tianfu;

  @NonNull
  public final TextView xingge;

  private PetAdapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull TextView date, @NonNull TextView elemtype, @NonNull Banner iv, @NonNull TextView name,
      @NonNull TextView skin, @NonNull TextView tianfu, @NonNull TextView xingge) {
    this.rootView = rootView;
    this.bg = bg;
    this.date = date;
    this.elemtype = elemtype;
    this.iv = iv;
    this.name = name;
    this.skin = skin;
    this.tianfu = tianfu;
    this.xingge = xingge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToRoot false lets the root take layout params from that
   * parent. addView runs only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PetAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
   * before any child lookup. bg needs no lookup and can never be the id reported as missing.
   */
  @NonNull
  public static PetAdapterItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "bg" view.
    ConstraintLayout bg = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first absent id wins. With iv missing, id is R.id.iv at the break, and name, skin,
    // tianfu and xingge are never checked.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.elemtype;
      TextView elemtype = ViewBindings.findChildViewById(rootView, id);
      if (elemtype == null) {
        break missingId;
      }

      id = R.id.iv;
      Banner iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.skin;
      TextView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.tianfu;
      TextView tianfu = ViewBindings.findChildViewById(rootView, id);
      if (tianfu == null) {
        break missingId;
      }

      id = R.id.xingge;
      TextView xingge = ViewBindings.findChildViewById(rootView, id);
      if (xingge == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one made for bg and cannot fail once that one
      // succeeded.
      return new PetAdapterItemBinding((ConstraintLayout) rootView, bg, date, elemtype, iv, name,
          skin, tianfu, xingge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
