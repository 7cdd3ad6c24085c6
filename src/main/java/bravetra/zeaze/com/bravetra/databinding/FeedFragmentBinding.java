/*
 * Binds the feed_fragment layout: a ScrollView root with six TextViews, about, pay1, pay3, pay4,
 * pay5 and pay6. The inflate overloads build the view tree and pass it to bind, which finds every
 * TextView by id in order and throws naming the first absent one. All fields are final and filled
 * once by the private constructor.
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

import bravetra.zeaze.com.bravetra.R;

public final class FeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView pay1;

  @NonNull
  public final TextView pay3;

  @NonNull
  public final TextView pay4;

  @NonNull
  public final TextView pay5;

  @NonNull
  public final TextView pay6;

  /**
   * Points at the same ScrollView as rootView; bind takes it from the root by cast, not by id
   * lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  private FeedFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView about,
      @NonNull TextView pay1, @NonNull TextView pay3, @NonNull TextView pay4,
      @NonNull TextView pay5, @NonNull TextView pay6, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.about = about;
    this.pay1 = pay1;
    this.pay3 = pay3;
    this.pay4 = pay4;
    this.pay5 = pay5;
    this.pay6 = pay6;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout parameters, then adds the root when
   * attachToParent is true; parent must be non-null in that case, or addView throws.
   */
  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup failure breaks out of this block with id set to that view's id; only when all six
    // lookups succeed does the return run.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.pay1;
      TextView pay1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay3;
      TextView pay3 = ViewBindings.findChildViewById(rootView, id);
      if (pay3 == null) {
        break missingId;
      }

      id = R.id.pay4;
      TextView pay4 = ViewBindings.findChildViewById(rootView, id);
      if (pay4 == null) {
        break missingId;
      }

      id = R.id.pay5;
      TextView pay5 = ViewBindings.findChildViewById(rootView, id);
      if (pay5 == null) {
        break missingId;
      }

      id = R.id.pay6;
      TextView pay6 = ViewBindings.findChildViewById(rootView, id);
      if (pay6 == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own view could not be found that
      // way; it is taken by cast and needs no missing-id check.
      ScrollView scrollView = (ScrollView) rootView;

      return new FeedFragmentBinding((ScrollView) rootView, about, pay1, pay3, pay4, pay5, pay6,
          scrollView);
    }
    // The id is resolved to its resource name for the message, so if pay4 is the first one
    // missing, the exception names pay4 and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
