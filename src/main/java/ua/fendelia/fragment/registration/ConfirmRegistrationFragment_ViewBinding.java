/*
 * Connects the confirmation fragment to its layout. The constructor finds each view by id and
 * stores it in the fragment's fields, and it wires the register button and the resend text to
 * onRegisterClick and onClickSendAgain. unbind reverses all of this.
 */
package ua.fendelia.fragment.registration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.SmsEditText;

public class ConfirmRegistrationFragment_ViewBinding implements Unbinder {
  private ConfirmRegistrationFragment target;

  /**
   * The two clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view7f0b00e7;

  private View view7f0b00a3;

  @UiThread
  public ConfirmRegistrationFragment_ViewBinding(final ConfirmRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and its message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    view7f0b00e7 = view;
    // The debouncing listener keeps a quick double tap from calling the handler twice, so it sends
    // one confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.etConfirmCode = Utils.findRequiredViewAsType(source, R.id.etConfirmCode, "field 'etConfirmCode'", SmsEditText.class);
    target.tvSendText = Utils.findRequiredViewAsType(source, R.id.tvSendText, "field 'tvSendText'", TextView.class);
    target.tvSendSmsWarning = Utils.findRequiredViewAsType(source, R.id.tvSendAgainWarning, "field 'tvSendSmsWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onClickSendAgain'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmRegistrationFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.etConfirmCode = null;
    target.tvSendText = null;
    target.tvSendSmsWarning = null;
    target.tvSendAgain = null;

    view7f0b00e7.setOnClickListener(null);
    view7f0b00e7 = null;
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
  }
}
