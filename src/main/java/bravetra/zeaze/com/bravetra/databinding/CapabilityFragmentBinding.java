/*
 * Gives typed access to the views of the capability_fragment layout: text views, two EditText
 * fields, a FrameLayout and the ScrollView root itself, which is exposed both through getRoot and
 * as the field main. inflate builds the layout and hands its root to bind, which looks up each
 * child by ID and throws if any is missing, so a returned binding is always complete.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class CapabilityFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView cul;

  @NonNull
  public final TextView daidian;

  @NonNull
  public final EditText describe;

  @NonNull
  public final TextView download;

  @NonNull
  public final FrameLayout fl;

  /**
   * Same object as rootView; it is public because the root carries the ID main in the layout.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView share;

  private CapabilityFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView clear,
      @NonNull TextView cul, @NonNull TextView daidian, @NonNull EditText describe,
      @NonNull TextView download, @NonNull FrameLayout fl, @NonNull ScrollView main,
      @NonNull EditText name, @NonNull TextView share) {
    this.rootView = rootView;
    this.clear = clear;
    this.cul = cul;
    this.daidian = daidian;
    this.describe = describe;
    this.download = download;
    this.fl = fl;
    this.main = main;
    this.name = name;
    this.share = share;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned and bound; parent only
    // supplies layout params, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.capability_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapabilityFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out here with id naming that view; for example, if describe is
    // missing, clear, cul and daidian were found and the error names R.id.describe.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.cul;
      TextView cul = ViewBindings.findChildViewById(rootView, id);
      if (cul == null) {
        break missingId;
      }

      id = R.id.daidian;
      TextView daidian = ViewBindings.findChildViewById(rootView, id);
      if (daidian == null) {
        break missingId;
      }

      id = R.id.describe;
      EditText describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // main is the root itself, so it comes from a cast rather than a lookup: findChildViewById
      // only searches below rootView and would not match the root's own ID. A root that is not a
      // ScrollView throws ClassCastException here, before name and share are looked up.
      ScrollView main = (ScrollView) rootView;

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new CapabilityFragmentBinding((ScrollView) rootView, clear, cul, daidian, describe,
          download, fl, main, name, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
