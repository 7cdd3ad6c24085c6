/*
 * Binds the capability_label layout, a LinearLayout root with six TextView children exposed as
 * public final fields. inflate inflates the layout and passes its root to bind, and bind can also
 * be called on a view inflated elsewhere. bind looks the children up in field order and either
 * returns a complete binding or throws, naming the first missing id.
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

public final class CapabilityLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nenglizhi;

  @NonNull
  public final TextView tianfu;

  @NonNull
  public final TextView xiangmu;

  @NonNull
  public final TextView xingge;

  @NonNull
  public final TextView xuexili;

  @NonNull
  public final TextView zhongzuzhi;

  /**
   * Private, so instances only come from bind, which has already checked that every child is
   * non-null.
   */
  private CapabilityLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView nenglizhi,
      @NonNull TextView tianfu, @NonNull TextView xiangmu, @NonNull TextView xingge,
      @NonNull TextView xuexili, @NonNull TextView zhongzuzhi) {
    this.rootView = rootView;
    this.nenglizhi = nenglizhi;
    this.tianfu = tianfu;
    this.xiangmu = xiangmu;
    this.xingge = xingge;
    this.xuexili = xuexili;
    this.zhongzuzhi = zhongzuzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's root instead of parent; attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.capability_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapabilityLabelBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id" for the error below.
    int id;
    // Example: if nenglizhi, tianfu and xiangmu are found but xingge is not, id still holds
    // R.id.xingge when the break runs, and xuexili and zhongzuzhi are never searched for.
    missingId: {
      id = R.id.nenglizhi;
      // findChildViewById is generic, so the TextView type comes from the assignment; a child with
      // this id but another view type would throw ClassCastException here.
      TextView nenglizhi = ViewBindings.findChildViewById(rootView, id);
      if (nenglizhi == null) {
        break missingId;
      }

      id = R.id.tianfu;
      TextView tianfu = ViewBindings.findChildViewById(rootView, id);
      if (tianfu == null) {
        break missingId;
      }

      id = R.id.xiangmu;
      TextView xiangmu = ViewBindings.findChildViewById(rootView, id);
      if (xiangmu == null) {
        break missingId;
      }

      id = R.id.xingge;
      TextView xingge = ViewBindings.findChildViewById(rootView, id);
      if (xingge == null) {
        break missingId;
      }

      id = R.id.xuexili;
      TextView xuexili = ViewBindings.findChildViewById(rootView, id);
      if (xuexili == null) {
        break missingId;
      }

      id = R.id.zhongzuzhi;
      TextView zhongzuzhi = ViewBindings.findChildViewById(rootView, id);
      if (zhongzuzhi == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new CapabilityLabelBinding((LinearLayout) rootView, nenglizhi, tianfu, xiangmu, xingge,
          xuexili, zhongzuzhi);
    }
    // Only reached after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
