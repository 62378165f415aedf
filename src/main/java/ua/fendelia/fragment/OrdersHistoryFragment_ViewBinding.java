/*
 * Binds OrdersHistoryFragment's list and empty-message views to the layout and clears both
 * references on unbind.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class OrdersHistoryFragment_ViewBinding implements Unbinder {
  private OrdersHistoryFragment target;

  @UiThread
  public OrdersHistoryFragment_ViewBinding(OrdersHistoryFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or has the wrong view type.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.tvEmptyOrderHistory = Utils.findRequiredViewAsType(source, R.id.tvEmptyOrderHistory, "field 'tvEmptyOrderHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersHistoryFragment target = this.target;
    // Unbinding twice throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
    target.tvEmptyOrderHistory = null;
  }
}
