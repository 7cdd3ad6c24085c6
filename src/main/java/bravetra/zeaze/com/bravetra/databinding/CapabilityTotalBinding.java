/*
 * Binds the capability_total layout, a LinearLayout root with six TextView children held in public
 * final fields. inflate produces the root and passes it to bind, which can also take a view
 * inflated elsewhere. bind searches for the children in a fixed order and either returns a binding
 * with all of them set or throws, naming the first id that is absent.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class CapabilityTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six TextView fields are all non-null once bind returns; atkResistance and satkResistance
   * come from the ids atk_resistance and satk_resistance, the only two fields whose names differ
   * from their ids.
   */
  @NonNull
  public final TextView atkResistance;

  @NonNull
  public final TextView heji;

  @NonNull
  public final TextView hejitianfu;

  @NonNull
  public final TextView hejixuexili;

  @NonNull
  public final TextView hejizhongzuzhi;

  @NonNull
  public final TextView satkResistance;

  private CapabilityTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atkResistance, @NonNull TextView heji, @NonNull TextView hejitianfu,
      @NonNull TextView hejixuexili, @NonNull TextView hejizhongzuzhi,
      @NonNull TextView satkResistance) {
    this.rootView = rootView;
    this.atkResistance = atkResistance;
    this.heji = heji;
    this.hejitianfu = hejitianfu;
    this.hejixuexili = hejixuexili;
    this.hejizhongzuzhi = hejizhongzuzhi;
    this.satkResistance = satkResistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapabilityTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapabilityTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind, with parent used only for
    // layout parameters; a true attachToParent with a null parent cannot be added.
    View root = inflater.inflate(R.layout.capability_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapabilityTotalBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still in "id" for the error below.
    int id;
    // Example: with atk_resistance and heji present but hejitianfu absent, the break leaves id at
    // R.id.hejitianfu and the three later ids are not checked.
    missingId: {
      id = R.id.atk_resistance;
      // The generic lookup is typed by the assignment, so a matching id on a view that is not a
      // TextView throws ClassCastException rather than breaking out.
      TextView atkResistance = ViewBindings.findChildViewById(rootView, id);
      if (atkResistance == null) {
        break missingId;
      }

      id = R.id.heji;
      TextView heji = ViewBindings.findChildViewById(rootView, id);
      if (heji == null) {
        break missingId;
      }

      id = R.id.hejitianfu;
      TextView hejitianfu = ViewBindings.findChildViewById(rootView, id);
      if (hejitianfu == null) {
        break missingId;
      }

      id = R.id.hejixuexili;
      TextView hejixuexili = ViewBindings.findChildViewById(rootView, id);
      if (hejixuexili == null) {
        break missingId;
      }

      id = R.id.hejizhongzuzhi;
      TextView hejizhongzuzhi = ViewBindings.findChildViewById(rootView, id);
      if (hejizhongzuzhi == null) {
        break missingId;
      }

      id = R.id.satk_resistance;
      TextView satkResistance = ViewBindings.findChildViewById(rootView, id);
      if (satkResistance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CapabilityTotalBinding((LinearLayout) rootView, atkResistance, heji, hejitianfu,
          hejixuexili, hejizhongzuzhi, satkResistance);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
