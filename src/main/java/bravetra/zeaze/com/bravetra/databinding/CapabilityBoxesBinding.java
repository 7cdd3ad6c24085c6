/*
 * Gives typed access to the check boxes and text views of the capability_boxes layout, whose root
 * is a LinearLayout. inflate builds that layout and passes its root to bind, which finds all
 * fourteen children by ID and only then calls the private constructor. A missing child makes bind
 * throw rather than return a partial binding.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class CapabilityBoxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox attack;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final TextView attrResult1;

  @NonNull
  public final CheckBox defense;

  @NonNull
  public final TextView help;

  @NonNull
  public final CheckBox huaxue;

  @NonNull
  public final CheckBox mankeji;

  @NonNull
  public final CheckBox specialAttack;

  @NonNull
  public final CheckBox specialDefense;

  @NonNull
  public final CheckBox speed;

  @NonNull
  public final CheckBox strength;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CheckBox texun;

  @NonNull
  public final CheckBox xuelei;

  /**
   * Only bind calls this, and the order of parameters must match the argument order at the
   * constructor call in bind.
   */
  private CapabilityBoxesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox attack,
      @NonNull TextView attrName, @NonNull TextView attrResult1, @NonNull CheckBox defense,
      @NonNull TextView help, @NonNull CheckBox huaxue, @NonNull CheckBox mankeji,
      @NonNull CheckBox specialAttack, @NonNull CheckBox specialDefense, @NonNull CheckBox speed,
      @NonNull CheckBox strength, @NonNull TextView textView3, @NonNull CheckBox texun,
      @NonNull CheckBox xuelei) {
    this.rootView = rootView;
    this.attack = attack;
    this.attrName = attrName;
    this.attrResult1 = attrResult1;
    this.defense = defense;
    this.help = help;
    this.huaxue = huaxue;
    this.mankeji = mankeji;
    this.specialAttack = specialAttack;
    this.specialDefense = specialDefense;
    this.speed = speed;
    this.strength = strength;
    this.textView3 = textView3;
    this.texun = texun;
    this.xuelei = xuelei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // params from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root even when parent is
    // given; parent then only supplies layout params, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.capability_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the capability_boxes root or an equivalent LinearLayout tree; the cast to LinearLayout
   * happens only after all lookups.
   */
  @NonNull
  public static CapabilityBoxesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block with id still set to the lookup that failed,
    // skipping the constructor. For example, a tree lacking only the help view reports R.id.help,
    // and huaxue and the later views are never searched.
    missingId: {
      id = R.id.attack;
      CheckBox attack = ViewBindings.findChildViewById(rootView, id);
      if (attack == null) {
        break missingId;
      }

      // Field names are camel-case forms of the layout IDs: attrName is found under
      // R.id.attr_name, attrResult1 under R.id.attr_result1, and the special fields under the
      // special_ IDs.
      id = R.id.attr_name;
      TextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.attr_result1;
      TextView attrResult1 = ViewBindings.findChildViewById(rootView, id);
      if (attrResult1 == null) {
        break missingId;
      }

      id = R.id.defense;
      CheckBox defense = ViewBindings.findChildViewById(rootView, id);
      if (defense == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.huaxue;
      CheckBox huaxue = ViewBindings.findChildViewById(rootView, id);
      if (huaxue == null) {
        break missingId;
      }

      id = R.id.mankeji;
      CheckBox mankeji = ViewBindings.findChildViewById(rootView, id);
      if (mankeji == null) {
        break missingId;
      }

      id = R.id.special_attack;
      CheckBox specialAttack = ViewBindings.findChildViewById(rootView, id);
      if (specialAttack == null) {
        break missingId;
      }

      id = R.id.special_defense;
      CheckBox specialDefense = ViewBindings.findChildViewById(rootView, id);
      if (specialDefense == null) {
        break missingId;
      }

      id = R.id.speed;
      CheckBox speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.strength;
      CheckBox strength = ViewBindings.findChildViewById(rootView, id);
      if (strength == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.texun;
      CheckBox texun = ViewBindings.findChildViewById(rootView, id);
      if (texun == null) {
        break missingId;
      }

      id = R.id.xuelei;
      CheckBox xuelei = ViewBindings.findChildViewById(rootView, id);
      if (xuelei == null) {
        break missingId;
      }

      return new CapabilityBoxesBinding((LinearLayout) rootView, attack, attrName, attrResult1,
          defense, help, huaxue, mankeji, specialAttack, specialDefense, speed, strength, textView3,
          texun, xuelei);
    }
    // Resolves the failing ID to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
