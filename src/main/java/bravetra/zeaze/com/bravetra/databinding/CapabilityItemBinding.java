/*
 * Gives typed access to the views of the capability_item layout: two text views, three EditText
 * fields and a Spinner under a LinearLayout root. bind resolves all six by ID before the private
 * constructor runs, and inflate is a shortcut that builds the layout first and then binds its
 * root.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class CapabilityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nenglizhi;

  @NonNull
  public final EditText tianfu;

  @NonNull
  public final TextView xiangmu;

  @NonNull
  public final Spinner xingge;

  @NonNull
  public final EditText xuexili;

  @NonNull
  public final EditText zhongzuzhi;

  private CapabilityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nenglizhi,
      @NonNull EditText tianfu, @NonNull TextView xiangmu, @NonNull Spinner xingge,
      @NonNull EditText xuexili, @NonNull EditText zhongzuzhi) {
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
  public static CapabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached root; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the root take its layout params from parent
    // while inflate still returns the root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.capability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can be any view whose descendants carry these six IDs with matching types, but it
   * must itself be a LinearLayout for the final cast.
   */
  @NonNull
  public static CapabilityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run nenglizhi, tianfu, xiangmu, xingge, xuexili, zhongzuzhi; a null result breaks
    // out here with id still naming that view, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.nenglizhi;
      TextView nenglizhi = ViewBindings.findChildViewById(rootView, id);
      if (nenglizhi == null) {
        break missingId;
      }

      id = R.id.tianfu;
      EditText tianfu = ViewBindings.findChildViewById(rootView, id);
      if (tianfu == null) {
        break missingId;
      }

      id = R.id.xiangmu;
      TextView xiangmu = ViewBindings.findChildViewById(rootView, id);
      if (xiangmu == null) {
        break missingId;
      }

      id = R.id.xingge;
      Spinner xingge = ViewBindings.findChildViewById(rootView, id);
      if (xingge == null) {
        break missingId;
      }

      id = R.id.xuexili;
      EditText xuexili = ViewBindings.findChildViewById(rootView, id);
      if (xuexili == null) {
        break missingId;
      }

      id = R.id.zhongzuzhi;
      EditText zhongzuzhi = ViewBindings.findChildViewById(rootView, id);
      if (zhongzuzhi == null) {
        break missingId;
      }

      return new CapabilityItemBinding((LinearLayout) rootView, nenglizhi, tianfu, xiangmu, xingge,
          xuexili, zhongzuzhi);
    }
    // getResourceName turns the failing ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
