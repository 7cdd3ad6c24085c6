/*
 * Wraps the pet_bt4_view layout, a ScrollView root holding two required children: a RadarChart
 * named chart1 and a TextView named tv. Inflating and binding both finish in bind, the only caller
 * of the private constructor, so neither field of a returned binding is null.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;

import bravetra.zeaze.com.bravetra.R;

public final class PetBt4ViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadarChart chart1;

  @NonNull
  public final TextView tv;

  private PetBt4ViewBinding(@NonNull ScrollView rootView, @NonNull RadarChart chart1,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PetBt4ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater unless attachToParent is true. In that
   * case it must be non-null, since addView is called on it.
   */
  @NonNull
  public static PetBt4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_bt4_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * chart1 is checked before tv, so when both are absent the message names chart1. The root cast
   * to ScrollView runs only after both lookups succeed.
   */
  @NonNull
  public static PetBt4ViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart1;
      RadarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new PetBt4ViewBinding((ScrollView) rootView, chart1, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
