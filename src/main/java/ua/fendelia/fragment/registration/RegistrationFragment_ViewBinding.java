/*
 * Wires a registration fragment's views to its fields and click handlers, then undoes that wiring.
 * The constructor looks up each view under the given root, stores it on the fragment and attaches
 * listeners to the cancel and send buttons. unbind later nulls every field and detaches those
 * listeners, and may run only once per binding, after the constructor.
 */
package ua.fendelia.fragment.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.PhoneEditText;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegistrationFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was attached to.
   */
  private View btnCancelView;

  private View btnSendView;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception carrying this description if the layout has no such view, so
    // a missing id surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClicked'");
    // castView also throws if the found view is not a Button.
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onSendClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    // These views only fill fields and get no listener, so unbind keeps no separate reference for
    // them.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", PhoneEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordConfirmed = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirmed, "field 'etPasswordConfirmed'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etHouseholder = Utils.findRequiredViewAsType(source, R.id.etHouseholder, "field 'etHouseholder'", EditText.class);
    target.spinnerRegions = Utils.findRequiredViewAsType(source, R.id.spinnerRegions, "field 'spinnerRegions'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second call is rejected instead of being repeated on an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSend = null;
    target.etName = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordConfirmed = null;
    target.etEmail = null;
    target.etHouseholder = null;
    target.spinnerRegions = null;

    // Each anonymous listener holds the fragment, so detaching it stops the views from keeping the
    // fragment reachable.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
