/*
 * Connects ProductListFragment's annotated fields to views in its inflated layout and routes
 * clicks on the search button to onFabSearchClick. The constructor does all the lookups and throws
 * if a view is missing or has the wrong type. unbind clears the same fields and the click
 * listener, and can succeed only once.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.viethoa.RecyclerViewFastScroller;

import ua.fendelia.R;
import ua.fendelia.view.GroupView;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090143;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_search_products, "field 'fab' and method 'onFabSearchClick'");
    target.fab = Utils.castView(view, R.id.fab_search_products, "field 'fab'", FloatingActionButton.class);
    view7f090143 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap opens
    // search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabSearchClick();
      }
    });
    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view_product_group, "field 'groupView'", GroupView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroller, "field 'fastScroller'", RecyclerViewFastScroller.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.fab = null;
    target.groupView = null;
    target.fastScroller = null;

    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
