/*
 * Binds the player_edit layout, whose root is itself the only bound view, an EditText, so bind
 * does no child lookups and just casts the root.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bravetra.zeaze.com.bravetra.R;

public final class PlayerEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etx;

  private PlayerEditBinding(@NonNull EditText rootView, @NonNull EditText etx) {
    this.rootView = rootView;
    this.etx = etx;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerEditBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // etx and rootView end up as the same object, so getRoot and etx always refer to one EditText;
    // a root of any other type throws ClassCastException here.
    EditText etx = (EditText) rootView;

    return new PlayerEditBinding((EditText) rootView, etx);
  }
}
