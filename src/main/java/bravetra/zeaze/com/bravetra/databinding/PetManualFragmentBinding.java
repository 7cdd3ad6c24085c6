/*
 * Binds the views of the pet_manual_fragment layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either calls inflate, which inflates the layout and hands the
 * root to bind, or calls bind directly on a root that is already inflated. bind resolves eighteen
 * child views in a fixed order and builds the instance only when every one is found. Otherwise it
 * throws, naming the first missing ID. The constructor sets every field once, and the instance
 * holds no other state.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class PetManualFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot. bind casts it to
   * FrameLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attrDouble;

  @NonNull
  public final FrameLayout attrSelect;

  @NonNull
  public final RecyclerView attrSingle;

  @NonNull
  public final TextView doubleAttr;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchInfo;

  @NonNull
  public final TextView singleAttr;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView upload;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PetManualFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView attrDouble,
      @NonNull FrameLayout attrSelect, @NonNull RecyclerView attrSingle,
      @NonNull TextView doubleAttr, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull RecyclerView recyclerView, @NonNull FrameLayout search,
      @NonNull TextView searchBtn, @NonNull EditText searchInfo, @NonNull TextView singleAttr,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull ImageView upload) {
    this.rootView = rootView;
    this.attrDouble = attrDouble;
    this.attrSelect = attrSelect;
    this.attrSingle = attrSingle;
    this.doubleAttr = doubleAttr;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linearLayout2 = linearLayout2;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchBtn = searchBtn;
    this.searchInfo = searchInfo;
    this.singleAttr = singleAttr;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.upload = upload;
  }

  /**
   * Returns the same view that was passed to bind. For inflate callers this is the newly inflated
   * layout root, attached to the parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to build layout params
   * from, and the root is not attached.
   */
  @NonNull
  public static PetManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attaching is left to the next
    // step because inflate with attach set to true would return the parent rather than the new
    // root.
    View root = inflater.inflate(R.layout.pet_manual_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a layout that declares all eighteen IDs below and is itself a
   * FrameLayout.
   */
  @NonNull
  public static PetManualFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found. Checks run in the order shown, so if iv1 and upload were both absent, the
    // message would name iv1 only.
    missingId: {
      id = R.id.attr_double;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when nothing matches. The result is cast to the declared type at
      // assignment, so a view with this ID of another type throws ClassCastException.
      RecyclerView attrDouble = ViewBindings.findChildViewById(rootView, id);
      if (attrDouble == null) {
        break missingId;
      }

      id = R.id.attr_select;
      FrameLayout attrSelect = ViewBindings.findChildViewById(rootView, id);
      if (attrSelect == null) {
        break missingId;
      }

      id = R.id.attr_single;
      RecyclerView attrSingle = ViewBindings.findChildViewById(rootView, id);
      if (attrSingle == null) {
        break missingId;
      }

      id = R.id.double_attr;
      TextView doubleAttr = ViewBindings.findChildViewById(rootView, id);
      if (doubleAttr == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_info;
      EditText searchInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchInfo == null) {
        break missingId;
      }

      id = R.id.single_attr;
      TextView singleAttr = ViewBindings.findChildViewById(rootView, id);
      if (singleAttr == null) {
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

      id = R.id.upload;
      ImageView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded.
      return new PetManualFragmentBinding((FrameLayout) rootView, attrDouble, attrSelect,
          attrSingle, doubleAttr, iv1, iv2, linearLayout2, ll, ll1, ll2, recyclerView, search,
          searchBtn, searchInfo, singleAttr, tv1, tv2, upload);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. A
    // missing view is reported by exception and never as a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
