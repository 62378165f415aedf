/*
 * Binds CartFragment's five view fields from its layout by id and clears them in unbind. No
 * listeners are set, so unbinding only nulls fields, and a second unbind throws because target is
 * already null.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type; the field
    // rvProducts comes from the id rvProductsCart.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProductsCart, "field 'rvProducts'", RecyclerView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", Button.class);
    target.tvProductsCount = Utils.findRequiredViewAsType(source, R.id.tvProductsCount, "field 'tvProductsCount'", TextView.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tvProductTotal, "field 'tvProductTotal'", TextView.class);
    target.tvEmptyCart = Utils.findRequiredViewAsType(source, R.id.tvEmptyCart, "field 'tvEmptyCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.btnOrder = null;
    target.tvProductsCount = null;
    target.tvProductTotal = null;
    target.tvEmptyCart = null;
  }
}
