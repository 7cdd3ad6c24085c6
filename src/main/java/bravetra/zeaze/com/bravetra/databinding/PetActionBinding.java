/*
 * Wraps the pet_action layout, rooted in a ScrollView, and exposes sixteen required children: a
 * RadarChart, an ImageView, a LinearLayout named skill and thirteen TextViews, four of them skill1
 * to skill4. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so a returned binding holds a non-null reference in every field. bind walks the ids
 * in a fixed order and stops at the first absent one, throwing before any binding is built.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;

import bravetra.zeaze.com.bravetra.R;

public final class PetActionBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot. It is the very view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView battle120;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final RadarChart chart1;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView effort;

  @NonNull
  public final TextView elemtype;

  @NonNull
  public final TextView exp;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  /**
   * skill is found by its own id like the others, so the code does not require it to be the parent
   * of skill1 to skill4. It only requires each of them to exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout skill;

  @NonNull
  public final TextView skill1;

  @NonNull
  public final TextView skill2;

  @NonNull
  public final TextView skill3;

  @NonNull
  public final TextView skill4;

  @NonNull
  public final TextView tianfu;

  @NonNull
  public final TextView xingge;

  private PetActionBinding(@NonNull ScrollView rootView, @NonNull TextView battle120,
      @NonNull TextView btn3, @NonNull RadarChart chart1, @NonNull TextView date,
      @NonNull TextView effort, @NonNull TextView elemtype, @NonNull TextView exp,
      @NonNull TextView name, @NonNull ImageView pic, @NonNull LinearLayout skill,
      @NonNull TextView skill1, @NonNull TextView skill2, @NonNull TextView skill3,
      @NonNull TextView skill4, @NonNull TextView tianfu, @NonNull TextView xingge) {
    this.rootView = rootView;
    this.battle120 = battle120;
    this.btn3 = btn3;
    this.chart1 = chart1;
    this.date = date;
    this.effort = effort;
    this.elemtype = elemtype;
    this.exp = exp;
    this.name = name;
    this.pic = pic;
    this.skill = skill;
    this.skill1 = skill1;
    this.skill2 = skill2;
    this.skill3 = skill3;
    this.skill4 = skill4;
    this.tianfu = tianfu;
    this.xingge = xingge;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attachToRoot false, so it can supply layout params
   * while attaching waits for the explicit addView. A true attachToParent therefore needs a
   * non-null parent. The one-argument overload always passes null and false.
   */
  @NonNull
  public static PetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matches the constructor's parameter order. The error names only the first missing
   * id, so a root lacking both effort and skill3 reports effort, and skill3 is reported only on a
   * later call once effort exists.
   */
  @NonNull
  public static PetActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.battle120;
      TextView battle120 = ViewBindings.findChildViewById(rootView, id);
      if (battle120 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.chart1;
      RadarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.effort;
      TextView effort = ViewBindings.findChildViewById(rootView, id);
      if (effort == null) {
        break missingId;
      }

      id = R.id.elemtype;
      TextView elemtype = ViewBindings.findChildViewById(rootView, id);
      if (elemtype == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.skill;
      LinearLayout skill = ViewBindings.findChildViewById(rootView, id);
      if (skill == null) {
        break missingId;
      }

      id = R.id.skill1;
      TextView skill1 = ViewBindings.findChildViewById(rootView, id);
      if (skill1 == null) {
        break missingId;
      }

      id = R.id.skill2;
      TextView skill2 = ViewBindings.findChildViewById(rootView, id);
      if (skill2 == null) {
        break missingId;
      }

      id = R.id.skill3;
      TextView skill3 = ViewBindings.findChildViewById(rootView, id);
      if (skill3 == null) {
        break missingId;
      }

      id = R.id.skill4;
      TextView skill4 = ViewBindings.findChildViewById(rootView, id);
      if (skill4 == null) {
        break missingId;
      }

      id = R.id.tianfu;
      TextView tianfu = ViewBindings.findChildViewById(rootView, id);
      if (tianfu == null) {
        break missingId;
      }

      id = R.id.xingge;
      TextView xingge = ViewBindings.findChildViewById(rootView, id);
      if (xingge == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all sixteen lookups pass, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view NullPointerException.
      return new PetActionBinding((ScrollView) rootView, battle120, btn3, chart1, date, effort,
          elemtype, exp, name, pic, skill, skill1, skill2, skill3, skill4, tianfu, xingge);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message identifies the layout id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
