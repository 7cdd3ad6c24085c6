/*
 * Gives typed access to the twenty-three check boxes, switches, spinners and text views of the
 * attr_setting layout, whose root is a ScrollView. Callers either call an inflate overload, which
 * builds the layout and hands its root to bind, or call bind directly on a tree built elsewhere.
 * bind finds every child before the private constructor runs, so an instance exists only once all
 * children were found. A missing view ends the call with an exception instead of a half-filled
 * object.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class AttrSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot with its concrete ScrollView type
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox binglong;

  @NonNull
  public final CheckBox checkbox10;

  @NonNull
  public final CheckBox checkbox6;

  @NonNull
  public final CheckBox checkbox7;

  @NonNull
  public final CheckBox checkbox8;

  @NonNull
  public final CheckBox checkbox9;

  @NonNull
  public final CheckBox chongzhuzhidi;

  @NonNull
  public final CheckBox chongzhuzhidi2;

  @NonNull
  public final TextView elemset;

  @NonNull
  public final CheckBox juesiranhun;

  @NonNull
  public final TextView ps;

  @NonNull
  public final CheckBox reverseOrder;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox zhansheng;

  /**
   * Private, so bind is the only way to create an instance; it just stores the views bind already
   * found and checks nothing itself.
   */
  private AttrSettingBinding(@NonNull ScrollView rootView, @NonNull CheckBox binglong,
      @NonNull CheckBox checkbox10, @NonNull CheckBox checkbox6, @NonNull CheckBox checkbox7,
      @NonNull CheckBox checkbox8, @NonNull CheckBox checkbox9, @NonNull CheckBox chongzhuzhidi,
      @NonNull CheckBox chongzhuzhidi2, @NonNull TextView elemset, @NonNull CheckBox juesiranhun,
      @NonNull TextView ps, @NonNull CheckBox reverseOrder, @NonNull Spinner spinner,
      @NonNull Spinner spinner2, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull Switch switch3, @NonNull Switch switch4, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView9, @NonNull TextView title,
      @NonNull CheckBox zhansheng) {
    this.rootView = rootView;
    this.binglong = binglong;
    this.checkbox10 = checkbox10;
    this.checkbox6 = checkbox6;
    this.checkbox7 = checkbox7;
    this.checkbox8 = checkbox8;
    this.checkbox9 = checkbox9;
    this.chongzhuzhidi = chongzhuzhidi;
    this.chongzhuzhidi2 = chongzhuzhidi2;
    this.elemset = elemset;
    this.juesiranhun = juesiranhun;
    this.ps = ps;
    this.reverseOrder = reverseOrder;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.title = title;
    this.zhansheng = zhansheng;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for the root, and nothing
   * is attached, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static AttrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false; a null parent with attachToParent true
   * fails at addView below.
   */
  @NonNull
  public static AttrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not parent, which is
    // what bind expects; a non-null parent still supplies the root's layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.attr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of attr_setting or a view with the same child IDs and
   * types, since it is cast only after every child is found.
   */
  @NonNull
  public static AttrSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so when a null lookup breaks out of this labelled
    // block it names the first missing view. Lookups run in alphabetical order of field name, so
    // checkbox10 is checked before checkbox6. For example, if binglong and checkbox10 are found
    // but checkbox6 is not, id is R.id.checkbox6 at the break and the later IDs are never checked.
    missingId: {
      id = R.id.binglong;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent; a view of another class under this ID fails with ClassCastException at this
      // assignment.
      CheckBox binglong = ViewBindings.findChildViewById(rootView, id);
      if (binglong == null) {
        break missingId;
      }

      id = R.id.checkbox10;
      CheckBox checkbox10 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox10 == null) {
        break missingId;
      }

      id = R.id.checkbox6;
      CheckBox checkbox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox6 == null) {
        break missingId;
      }

      id = R.id.checkbox7;
      CheckBox checkbox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox7 == null) {
        break missingId;
      }

      id = R.id.checkbox8;
      CheckBox checkbox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox8 == null) {
        break missingId;
      }

      id = R.id.checkbox9;
      CheckBox checkbox9 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox9 == null) {
        break missingId;
      }

      id = R.id.chongzhuzhidi;
      CheckBox chongzhuzhidi = ViewBindings.findChildViewById(rootView, id);
      if (chongzhuzhidi == null) {
        break missingId;
      }

      id = R.id.chongzhuzhidi2;
      CheckBox chongzhuzhidi2 = ViewBindings.findChildViewById(rootView, id);
      if (chongzhuzhidi2 == null) {
        break missingId;
      }

      id = R.id.elemset;
      TextView elemset = ViewBindings.findChildViewById(rootView, id);
      if (elemset == null) {
        break missingId;
      }

      id = R.id.juesiranhun;
      CheckBox juesiranhun = ViewBindings.findChildViewById(rootView, id);
      if (juesiranhun == null) {
        break missingId;
      }

      id = R.id.ps;
      TextView ps = ViewBindings.findChildViewById(rootView, id);
      if (ps == null) {
        break missingId;
      }

      id = R.id.reverseOrder;
      CheckBox reverseOrder = ViewBindings.findChildViewById(rootView, id);
      if (reverseOrder == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      Switch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zhansheng;
      CheckBox zhansheng = ViewBindings.findChildViewById(rootView, id);
      if (zhansheng == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; a root that is not a ScrollView throws
      // ClassCastException here.
      return new AttrSettingBinding((ScrollView) rootView, binglong, checkbox10, checkbox6,
          checkbox7, checkbox8, checkbox9, chongzhuzhidi, chongzhuzhidi2, elemset, juesiranhun, ps,
          reverseOrder, spinner, spinner2, switch1, switch2, switch3, switch4, textView10, textView11,
          textView9, title, zhansheng);
    }
    // Turns the numeric ID left by the failing lookup into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every bind result fully populated, matching the
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
