/*
 * Holds typed references to the query_plan layout's thirteen TextViews and one LinearLayout, with
 * a FrameLayout as root. The inflate overloads create the tree and delegate to bind, which
 * resolves each child in declaration order. bind builds the immutable holder only if none of the
 * fourteen lookups comes back null; otherwise it throws a NullPointerException naming the first
 * absent id. A caller can also pass an already inflated tree straight to bind, provided its root
 * is a FrameLayout.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class QueryPlanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the FrameLayout that bind cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView atk;

  /**
   * Filled from R.id.attr_result1; field names are the ids in camel case, so renaming the id in
   * the layout renames this field and breaks callers that use it.
   */
  @NonNull
  public final TextView attrResult1;

  /**
   * Filled from R.id.bg, the only LinearLayout among the bound children; the lookup's generic
   * return type takes the field's declared type.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView def;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView satk;

  @NonNull
  public final TextView sdef;

  @NonNull
  public final TextView sp;

  @NonNull
  public final TextView st;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Argument order matches the order bind finds the views, and each is stored once in a final
   * field.
   */
  private QueryPlanBinding(@NonNull FrameLayout rootView, @NonNull TextView atk,
      @NonNull TextView attrResult1, @NonNull LinearLayout bg, @NonNull TextView def,
      @NonNull TextView info, @NonNull TextView satk, @NonNull TextView sdef, @NonNull TextView sp,
      @NonNull TextView st, @NonNull TextView textView1, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.atk = atk;
    this.attrResult1 = attrResult1;
    this.bg = bg;
    this.def = def;
    this.info = info;
    this.satk = satk;
    this.sdef = sdef;
    this.sp = sp;
    this.st = st;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand, so parent is used for layout
    // params only unless attachToParent is true; then parent must not be null.
    View root = inflater.inflate(R.layout.query_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Fourteen lookups run in field order, atk first and textView6 last, so a layout missing
    // several ids reports only the earliest.
    missingId: {
      id = R.id.atk;
      TextView atk = ViewBindings.findChildViewById(rootView, id);
      if (atk == null) {
        break missingId;
      }

      id = R.id.attr_result1;
      TextView attrResult1 = ViewBindings.findChildViewById(rootView, id);
      if (attrResult1 == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.def;
      TextView def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.satk;
      TextView satk = ViewBindings.findChildViewById(rootView, id);
      if (satk == null) {
        break missingId;
      }

      id = R.id.sdef;
      TextView sdef = ViewBindings.findChildViewById(rootView, id);
      if (sdef == null) {
        break missingId;
      }

      id = R.id.sp;
      TextView sp = ViewBindings.findChildViewById(rootView, id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.st;
      TextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      // textView1, textView3, textView4, textView5 and textView6 are each looked up by their own
      // id and checked like the rest.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root that is not a FrameLayout makes this
      // cast throw ClassCastException instead of the missing-view error.
      return new QueryPlanBinding((FrameLayout) rootView, atk, attrResult1, bg, def, info, satk,
          sdef, sp, st, textView1, textView3, textView4, textView5, textView6);
    }
    // If atk through st are all found but textView1 is not, id still holds R.id.textView1, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
