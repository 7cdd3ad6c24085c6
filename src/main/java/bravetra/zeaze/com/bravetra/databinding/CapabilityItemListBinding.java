/*
 * Binds the capability_item_list layout, whose LinearLayout root holds six nested children that
 * are each wrapped by CapabilityItemBinding. Callers either inflate the layout, which hands the
 * new root to bind, or call bind on a view inflated elsewhere. bind resolves the children in fixed
 * order, item1 through item6, and either returns a binding holding all six or throws, naming the
 * first id it could not find.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class CapabilityItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * item1 to item6 each wrap the nested child with the same id, and bind never builds an instance
   * with any of them null.
   */
  @NonNull
  public final CapabilityItemBinding item1;

  @NonNull
  public final CapabilityItemBinding item2;

  @NonNull
  public final CapabilityItemBinding item3;

  @NonNull
  public final CapabilityItemBinding item4;

  @NonNull
  public final CapabilityItemBinding item5;

  @NonNull
  public final CapabilityItemBinding item6;

  private CapabilityItemListBinding(@NonNull LinearLayout rootView,
      @NonNull CapabilityItemBinding item1, @NonNull CapabilityItemBinding item2,
      @NonNull CapabilityItemBinding item3, @NonNull CapabilityItemBinding item4,
      @NonNull CapabilityItemBinding item5, @NonNull CapabilityItemBinding item6) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // receives the view it expects, while parent still resolves the layout parameters; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.capability_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapabilityItemListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id" for the error below.
    int id;
    // Example: if item1 to item3 are found but item4 is not, the break leaves id at R.id.item4,
    // item5 and item6 are never looked up, and the message ends with item4's resource name.
    missingId: {
      View item1;
      id = R.id.item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Each child is bound as soon as it is found, so anything thrown while binding item1
      // surfaces before item2 is searched for.
      CapabilityItemBinding binding_item1 = CapabilityItemBinding.bind(item1);

      View item2;
      id = R.id.item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      CapabilityItemBinding binding_item2 = CapabilityItemBinding.bind(item2);

      View item3;
      id = R.id.item3;
      item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      CapabilityItemBinding binding_item3 = CapabilityItemBinding.bind(item3);

      View item4;
      id = R.id.item4;
      item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      CapabilityItemBinding binding_item4 = CapabilityItemBinding.bind(item4);

      View item5;
      id = R.id.item5;
      item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      CapabilityItemBinding binding_item5 = CapabilityItemBinding.bind(item5);

      View item6;
      id = R.id.item6;
      item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      CapabilityItemBinding binding_item6 = CapabilityItemBinding.bind(item6);

      // The cast requires the layout root to be a LinearLayout; a view of another type throws
      // ClassCastException here.
      return new CapabilityItemListBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_item5, binding_item6);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
