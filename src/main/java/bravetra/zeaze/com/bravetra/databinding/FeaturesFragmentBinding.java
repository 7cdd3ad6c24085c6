/*
 * Wraps the features_fragment layout, whose root is a ScrollView exposed twice, by getRoot and as
 * main; bind does no child lookup, only a null check and a cast.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bravetra.zeaze.com.bravetra.R;

public final class FeaturesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView; bind assigns both from the one view passed in.
   */
  @NonNull
  public final ScrollView main;

  private FeaturesFragmentBinding(@NonNull ScrollView rootView, @NonNull ScrollView main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.features_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds, so without this check a null
    // argument would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ScrollView main = (ScrollView) rootView;

    return new FeaturesFragmentBinding((ScrollView) rootView, main);
  }
}
