/*
 * Binds OrderSendFragment's single button field to the layout and sends its clicks to
 * onClickToMain; unbind clears the field and the listener.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class OrderSendFragment_ViewBinding implements Unbinder {
  private OrderSendFragment target;

  private View btnToMainView;

  @UiThread
  public OrderSendFragment_ViewBinding(final OrderSendFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no btnToMain view.
    view = Utils.findRequiredView(source, R.id.btnToMain, "field 'btnToMain' and method 'onClickToMain'");
    target.btnToMain = Utils.castView(view, R.id.btnToMain, "field 'btnToMain'", Button.class);
    btnToMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSendFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToMain = null;

    btnToMainView.setOnClickListener(null);
    btnToMainView = null;
  }
}
