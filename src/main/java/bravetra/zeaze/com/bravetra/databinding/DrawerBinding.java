/*
 * Collects typed references to 33 views of the drawer layout and its FrameLayout root, so callers
 * reach each view by field instead of by id. The inflate methods load the layout and pass its root
 * to bind, which can also be called on a root inflated elsewhere. bind checks 32 child ids in a
 * fixed order and either builds the object through the private constructor or throws, naming the
 * first id it could not find. The instance is read-only after construction: every field is final
 * and set once.
 */
package bravetra.zeaze.com.bravetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bravetra.zeaze.com.bravetra.R;

public final class DrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerBg, since bind passes the one root view
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout attr;

  @NonNull
  public final ImageView attrImg;

  @NonNull
  public final TextView attrText;

  @NonNull
  public final FrameLayout download;

  @NonNull
  public final FrameLayout download2;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView downloadText2;

  /**
   * Not looked up by id: bind assigns the root view here, so no missing-id check guards this
   * field.
   */
  @NonNull
  public final FrameLayout drawerBg;

  @NonNull
  public final ImageView drawerLaopo;

  @NonNull
  public final FrameLayout drawerTitle;

  @NonNull
  public final ImageView isXingzhanImg;

  @NonNull
  public final FrameLayout laopo;

  @NonNull
  public final TextView laopoSet;

  @NonNull
  public final TextView laopoTitle;

  @NonNull
  public final FrameLayout plain;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final FrameLayout rebase;

  @NonNull
  public final FrameLayout shareToQq;

  @NonNull
  public final TextView shareToQqText;

  @NonNull
  public final FrameLayout sharer;

  /**
   * The only editable view in this binding; if the view carrying the sharer_id id is of another
   * type, the assignment in bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final EditText sharerId;

  @NonNull
  public final TextView sharerText;

  @NonNull
  public final FrameLayout support;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView supportTv;

  @NonNull
  public final FrameLayout tab;

  @NonNull
  public final TextView tabSet;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout xingzhan;

  @NonNull
  public final TextView xingzhanText;

  @NonNull
  public final FrameLayout yearPet;

  /**
   * Takes the root first and then the 33 views in the same order bind passes them; many parameters
   * share the types FrameLayout and TextView, so two swapped arguments of one type would still
   * compile but fill the wrong fields.
   */
  private DrawerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout attr,
      @NonNull ImageView attrImg, @NonNull TextView attrText, @NonNull FrameLayout download,
      @NonNull FrameLayout download2, @NonNull TextView downloadText,
      @NonNull TextView downloadText2, @NonNull FrameLayout drawerBg,
      @NonNull ImageView drawerLaopo, @NonNull FrameLayout drawerTitle,
      @NonNull ImageView isXingzhanImg, @NonNull FrameLayout laopo, @NonNull TextView laopoSet,
      @NonNull TextView laopoTitle, @NonNull FrameLayout plain, @NonNull TextView plainText,
      @NonNull FrameLayout rebase, @NonNull FrameLayout shareToQq,
      @NonNull TextView shareToQqText, @NonNull FrameLayout sharer, @NonNull EditText sharerId,
      @NonNull TextView sharerText, @NonNull FrameLayout support, @NonNull TextView supportText,
      @NonNull TextView supportTv, @NonNull FrameLayout tab, @NonNull TextView tabSet,
      @NonNull TextView tabTitle, @NonNull TextView thanks, @NonNull TextView title,
      @NonNull FrameLayout xingzhan, @NonNull TextView xingzhanText,
      @NonNull FrameLayout yearPet) {
    this.rootView = rootView;
    this.attr = attr;
    this.attrImg = attrImg;
    this.attrText = attrText;
    this.download = download;
    this.download2 = download2;
    this.downloadText = downloadText;
    this.downloadText2 = downloadText2;
    this.drawerBg = drawerBg;
    this.drawerLaopo = drawerLaopo;
    this.drawerTitle = drawerTitle;
    this.isXingzhanImg = isXingzhanImg;
    this.laopo = laopo;
    this.laopoSet = laopoSet;
    this.laopoTitle = laopoTitle;
    this.plain = plain;
    this.plainText = plainText;
    this.rebase = rebase;
    this.shareToQq = shareToQq;
    this.shareToQqText = shareToQqText;
    this.sharer = sharer;
    this.sharerId = sharerId;
    this.sharerText = sharerText;
    this.support = support;
    this.supportText = supportText;
    this.supportTv = supportTv;
    this.tab = tab;
    this.tabSet = tabSet;
    this.tabTitle = tabTitle;
    this.thanks = thanks;
    this.title = title;
    this.xingzhan = xingzhan;
    this.xingzhanText = xingzhanText;
    this.yearPet = yearPet;
  }

  /**
   * Gives the whole drawer tree to code that only knows the ViewBinding interface, for example to
   * set it as content or add it to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so inflate returns the drawer root itself; when
   * attachToParent is true the root is added by hand, which requires a non-null parent or addView
   * throws.
   */
  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup failure leaves this labelled block with break; only a full run of successful
    // lookups reaches the return, and every other path falls through to the throw below.
    missingId: {
      // id is stored before each search, so after a break it still holds the id that failed; for
      // example, if attr_text is absent, attr and attr_img pass, the third check breaks, and the
      // message names attr_text.
      id = R.id.attr;
      FrameLayout attr = ViewBindings.findChildViewById(rootView, id);
      if (attr == null) {
        break missingId;
      }

      id = R.id.attr_img;
      ImageView attrImg = ViewBindings.findChildViewById(rootView, id);
      if (attrImg == null) {
        break missingId;
      }

      id = R.id.attr_text;
      TextView attrText = ViewBindings.findChildViewById(rootView, id);
      if (attrText == null) {
        break missingId;
      }

      id = R.id.download;
      FrameLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download2;
      FrameLayout download2 = ViewBindings.findChildViewById(rootView, id);
      if (download2 == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.download_text2;
      TextView downloadText2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadText2 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view could not be found
      // that way; it is taken by cast and needs no missing-id check.
      FrameLayout drawerBg = (FrameLayout) rootView;

      id = R.id.drawer_laopo;
      ImageView drawerLaopo = ViewBindings.findChildViewById(rootView, id);
      if (drawerLaopo == null) {
        break missingId;
      }

      id = R.id.drawer_title;
      FrameLayout drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.is_xingzhan_img;
      ImageView isXingzhanImg = ViewBindings.findChildViewById(rootView, id);
      if (isXingzhanImg == null) {
        break missingId;
      }

      id = R.id.laopo;
      FrameLayout laopo = ViewBindings.findChildViewById(rootView, id);
      if (laopo == null) {
        break missingId;
      }

      id = R.id.laopo_set;
      TextView laopoSet = ViewBindings.findChildViewById(rootView, id);
      if (laopoSet == null) {
        break missingId;
      }

      id = R.id.laopo_title;
      TextView laopoTitle = ViewBindings.findChildViewById(rootView, id);
      if (laopoTitle == null) {
        break missingId;
      }

      id = R.id.plain;
      FrameLayout plain = ViewBindings.findChildViewById(rootView, id);
      if (plain == null) {
        break missingId;
      }

      id = R.id.plain_text;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.rebase;
      FrameLayout rebase = ViewBindings.findChildViewById(rootView, id);
      if (rebase == null) {
        break missingId;
      }

      id = R.id.share_to_qq;
      FrameLayout shareToQq = ViewBindings.findChildViewById(rootView, id);
      if (shareToQq == null) {
        break missingId;
      }

      id = R.id.share_to_qq_text;
      TextView shareToQqText = ViewBindings.findChildViewById(rootView, id);
      if (shareToQqText == null) {
        break missingId;
      }

      id = R.id.sharer;
      FrameLayout sharer = ViewBindings.findChildViewById(rootView, id);
      if (sharer == null) {
        break missingId;
      }

      // A view with this id but of another class fails at this assignment, not at the null check.
      id = R.id.sharer_id;
      EditText sharerId = ViewBindings.findChildViewById(rootView, id);
      if (sharerId == null) {
        break missingId;
      }

      id = R.id.sharer_text;
      TextView sharerText = ViewBindings.findChildViewById(rootView, id);
      if (sharerText == null) {
        break missingId;
      }

      id = R.id.support;
      FrameLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.support_tv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      id = R.id.tab;
      FrameLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_set;
      TextView tabSet = ViewBindings.findChildViewById(rootView, id);
      if (tabSet == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xingzhan;
      FrameLayout xingzhan = ViewBindings.findChildViewById(rootView, id);
      if (xingzhan == null) {
        break missingId;
      }

      id = R.id.xingzhan_text;
      TextView xingzhanText = ViewBindings.findChildViewById(rootView, id);
      if (xingzhanText == null) {
        break missingId;
      }

      id = R.id.year_pet;
      FrameLayout yearPet = ViewBindings.findChildViewById(rootView, id);
      if (yearPet == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for rootView; a layout whose root has another type
      // would already have failed at the earlier drawerBg cast.
      return new DrawerBinding((FrameLayout) rootView, attr, attrImg, attrText, download, download2,
          downloadText, downloadText2, drawerBg, drawerLaopo, drawerTitle, isXingzhanImg, laopo,
          laopoSet, laopoTitle, plain, plainText, rebase, shareToQq, shareToQqText, sharer,
          sharerId, sharerText, support, supportText, supportTv, tab, tabSet, tabTitle, thanks,
          title, xingzhan, xingzhanText, yearPet);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one of the 32 ids fails the whole bind: nothing partial is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
