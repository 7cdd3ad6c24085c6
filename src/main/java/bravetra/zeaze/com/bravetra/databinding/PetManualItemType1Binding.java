/*
 * Binds the pet_manual_item_type1 layout's views to typed fields. inflate builds the layout and
 * hands the root to bind, which finds each child by ID and throws at the first one that is absent.
 * The root ConstraintLayout is held twice: privately as rootView, returned by getRoot, and
 * publicly as bg, so both refer to one object. The image field is a Banner from the
 * com.youth.banner library rather than a platform widget.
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

public final class PetManualItemType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atk;

  /**
   * The same object as rootView, because bind takes it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView def;

  @NonNull
  public final TextView elemtype;

  @NonNull
  public final TextView hp;

  @NonNull
  public final Banner iv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView petCapture;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView satk;

  @NonNull
  public final TextView sdef;

  @NonNull
  public final TextView skin;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView total;

  /**
   * Receives the root twice, as rootView and as bg, because bind passes the same cast view for
   * both.
   */
  private PetManualItemType1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView atk,
      @NonNull ConstraintLayout bg, @NonNull TextView def, @NonNull TextView elemtype,
      @NonNull TextView hp, @NonNull Banner iv, @NonNull TextView name,
      @NonNull TextView petCapture, @NonNull TextView power, @NonNull TextView satk,
      @NonNull TextView sdef, @NonNull TextView skin, @NonNull TextView speed,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.atk = atk;
    this.bg = bg;
    this.def = def;
    this.elemtype = elemtype;
    this.hp = hp;
    this.iv = iv;
    this.name = name;
    this.petCapture = petCapture;
    this.power = power;
    this.satk = satk;
    this.sdef = sdef;
    this.skin = skin;
    this.speed = speed;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetManualItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetManualItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the returned
    // binding always wraps the new root.
    View root = inflater.inflate(R.layout.pet_manual_item_type1, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetManualItemType1Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id tracks the current lookup so that a break reports the right ID. Thirteen lookups run in
    // the order shown, and only the first failure is reported.
    missingId: {
      id = R.id.atk;
      TextView atk = ViewBindings.findChildViewById(rootView, id);
      if (atk == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so bg is taken by casting the root. That
      // cannot yield null, so there is no check, but a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.def;
      TextView def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.elemtype;
      TextView elemtype = ViewBindings.findChildViewById(rootView, id);
      if (elemtype == null) {
        break missingId;
      }

      id = R.id.hp;
      TextView hp = ViewBindings.findChildViewById(rootView, id);
      if (hp == null) {
        break missingId;
      }

      id = R.id.iv;
      // The assignment casts the result, so a view with ID iv that is not a Banner throws
      // ClassCastException instead of breaking out.
      Banner iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.petCapture;
      TextView petCapture = ViewBindings.findChildViewById(rootView, id);
      if (petCapture == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.satk;
      TextView satk = ViewBindings.findChildViewById(rootView, id);
      if (satk == null) {
        break missingId;
      }

      id = R.id.sdef;
      TextView sdef = ViewBindings.findChildViewById(rootView, id);
      if (sdef == null) {
        break missingId;
      }

      id = R.id.skin;
      TextView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded. The same root object fills both
      // the rootView argument and the bg argument.
      return new PetManualItemType1Binding((ConstraintLayout) rootView, atk, bg, def, elemtype, hp,
          iv, name, petCapture, power, satk, sdef, skin, speed, total);
    }
    // Builds the message from the resource name of the last ID tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
