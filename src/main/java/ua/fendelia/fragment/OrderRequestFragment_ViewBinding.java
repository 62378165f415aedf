/*
 * Connects OrderRequestFragment's annotated fields to views in the inflated layout and routes the
 * send and cancel buttons to its click methods. The constructor wires everything at once, and
 * unbind undoes it, so a binding instance can be unbound only once.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class OrderRequestFragment_ViewBinding implements Unbinder {
  private OrderRequestFragment target;

  private View btnSendView;

  private View btnCancelView;

  @UiThread
  public OrderRequestFragment_ViewBinding(final OrderRequestFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etHouseholder = Utils.findRequiredViewAsType(source, R.id.etHouseholder, "field 'etHouseholder'", EditText.class);
    target.spinnerRegions = Utils.findRequiredViewAsType(source, R.id.spinnerRegions, "field 'spinnerRegions'", Spinner.class);
    target.spinnerDistributors = Utils.findRequiredViewAsType(source, R.id.spinnerDistributors, "field 'spinnerDistributors'", Spinner.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClickSend'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    // The button views are kept in these fields so unbind can remove their listeners.
    btnSendView = view;
    // The debouncing listener drops rapid repeat taps, which helps keep a double tap from
    // enqueuing two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRequestFragment target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etHouseholder = null;
    target.spinnerRegions = null;
    target.spinnerDistributors = null;
    target.etComment = null;
    target.btnSend = null;
    target.btnCancel = null;
    target.progressBar = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment after
    // unbinding.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
