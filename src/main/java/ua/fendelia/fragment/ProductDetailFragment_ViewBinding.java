/*
 * Binds the product detail fragment's fields to views in its layout and attaches debounced click
 * handlers for four floating-menu items. The constructor looks up each required view, checks its
 * type and sets the fragment's field; unbind clears the fields and detaches the listeners. It
 * keeps its own references to the clickable views so their listeners can still be removed after
 * the fragment's fields are nulled.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import ua.fendelia.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProductDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from this view; the same holds for the three
   * views below.
   */
  private View viewFavorite;

  private View viewContacts;

  private View viewDistributors;

  private View viewShare;

  @UiThread
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_grid_cultures, "field 'recyclerView'", RecyclerView.class);
    target.txtLongDescription = Utils.findRequiredViewAsType(source, R.id.txt_product_long_description, "field 'txtLongDescription'", HtmlTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_product_page, "field 'image'", ImageView.class);
    target.llProductOptions = Utils.findRequiredViewAsType(source, R.id.ll_product_options, "field 'llProductOptions'", LinearLayout.class);
    // The favorite view is both a bound field and a click target, so it is fetched once and reused
    // for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.fab_menu_item_favorite, "field 'fabFavorite' and method 'onFavoriteClick'");
    target.fabFavorite = Utils.castView(view, R.id.fab_menu_item_favorite, "field 'fabFavorite'", FloatingActionButton.class);
    viewFavorite = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap toggles the favorite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'tvProductName'", TextView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'favIcon'", ImageView.class);
    target.addToFav = Utils.findRequiredViewAsType(source, R.id.add_to_fav_btn, "field 'addToFav'", LinearLayout.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.add_to_cart_btn, "field 'addToCart'", LinearLayout.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", Button.class);
    target.tvPriceForLiter = Utils.findRequiredViewAsType(source, R.id.price_for_liter, "field 'tvPriceForLiter'", TextView.class);
    target.tvPriceForLiterTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceForLiterTitle, "field 'tvPriceForLiterTitle'", TextView.class);
    target.ivBtnCartImg = Utils.findRequiredViewAsType(source, R.id.ivBtnCartImg, "field 'ivBtnCartImg'", ImageView.class);
    // This item, like distributors and share, has only a click handler and no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.fab_menu_item_contacts, "method 'onContactsClick'");
    viewContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_menu_item_distributors, "method 'onDistributorsClick'");
    viewDistributors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistributorsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_menu_item_share, "method 'onShareClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    // Calling unbind twice throws this exception, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtLongDescription = null;
    target.image = null;
    target.llProductOptions = null;
    target.fabFavorite = null;
    target.tvProductName = null;
    target.favIcon = null;
    target.addToFav = null;
    target.addToCart = null;
    target.videoBtn = null;
    target.tvPriceForLiter = null;
    target.tvPriceForLiterTitle = null;
    target.ivBtnCartImg = null;

    // Removing the listeners releases their references to the fragment held through target.
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;
    viewDistributors.setOnClickListener(null);
    viewDistributors = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
