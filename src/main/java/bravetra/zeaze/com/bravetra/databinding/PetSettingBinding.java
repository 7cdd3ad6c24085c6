/*
 * Wraps the pet_setting layout so callers get typed references to its six TextViews and five
 * CheckBoxes without looking them up themselves. Both inflate overloads build the view tree and
 * pass it to bind, which resolves every required child by id in a fixed order. Only when all
 * eleven are found does bind construct the holder; otherwise it throws and names the first id it
 * could not find. A caller that already has an inflated tree can call bind directly, but the root
 * must be a ScrollView.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

/**
 * Every field is final and set once in the private constructor, so an instance keeps the views
 * found at bind time and cannot be pointed at another tree.
 */
public final class PetSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as ScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final TextView bt4;

  @NonNull
  public final TextView bt5;

  @NonNull
  public final TextView bt6;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb21;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb31;

  private PetSettingBinding(@NonNull ScrollView rootView, @NonNull TextView bt1,
      @NonNull TextView bt2, @NonNull TextView bt3, @NonNull TextView bt4, @NonNull TextView bt5,
      @NonNull TextView bt6, @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb21,
      @NonNull CheckBox cb3, @NonNull CheckBox cb31) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb21 = cb21;
    this.cb3 = cb3;
    this.cb31 = cb31;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching happens below when asked; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it; a successful run
    // cannot fall out of the block because its last statement returns.
    missingId: {
      id = R.id.bt1;
      TextView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      TextView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      TextView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      TextView bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      TextView bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      TextView bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb21;
      CheckBox cb21 = ViewBindings.findChildViewById(rootView, id);
      if (cb21 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb31;
      CheckBox cb31 = ViewBindings.findChildViewById(rootView, id);
      if (cb31 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ScrollView makes this
      // cast throw ClassCastException instead of the missing-view error.
      return new PetSettingBinding((ScrollView) rootView, bt1, bt2, bt3, bt4, bt5, bt6, cb1, cb2,
          cb21, cb3, cb31);
    }
    // For example, if bt1 to bt3 are found but bt4 is not, id still holds R.id.bt4 at the break,
    // so the message names that resource in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
