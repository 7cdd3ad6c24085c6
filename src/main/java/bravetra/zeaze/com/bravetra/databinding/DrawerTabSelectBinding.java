/*
 * Binds the drawer_tab_select layout: a ScrollView root holding a LinearLayout with id root and a
 * TextView with id title. Both inflate overloads pass the inflated tree to bind, which looks up
 * the two children and throws if either is absent.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class DrawerTabSelectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Distinct from rootView: this is the child LinearLayout found by id, while getRoot returns the
   * enclosing ScrollView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private DrawerTabSelectBinding(@NonNull ScrollView rootView, @NonNull LinearLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand only when attachToParent is true; parent must
   * then be non-null, or addView throws.
   */
  @NonNull
  public static DrawerTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_tab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerTabSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // root is checked before title, so when both are missing the error names root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ScrollView.
      return new DrawerTabSelectBinding((ScrollView) rootView, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
