/*
 * Wraps the pet_manual_action layout, a LinearLayout root holding a further LinearLayout, an
 * ImageView, a TabLayout and a NoScrollViewPager, all required. The inflate overloads and bind
 * share one path ending in bind, which alone calls the private constructor after each lookup
 * succeeds. Callers therefore get either a full binding or an exception.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.widget.NoScrollViewPager;

public final class PetManualActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView selectTab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * viewPager is typed as NoScrollViewPager, so the view at view_pager must be that class or a
   * subclass. Otherwise the typed lookup fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private PetManualActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView selectTab,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.selectTab = selectTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetManualActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false gives the root that parent's layout params. addView
   * attaches it only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PetManualActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_manual_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetManualActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Field names differ from their ids: select_tab becomes selectTab, tab_layout becomes
    // tabLayout and view_pager becomes viewPager. The error message uses the id form, through
    // getResourceName.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.select_tab;
      ImageView selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PetManualActionBinding((LinearLayout) rootView, linearLayout, selectTab, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
