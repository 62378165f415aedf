/*
 * Wires an AuthorizationFragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by id, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's handlers, and unbind reverses all of it. The three clickable views are also kept here
 * so their listeners can be removed later, and unbind may run only once per binding.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.PhoneEditText;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  private AuthorizationFragment target;

  /**
   * Held only so unbind can detach the listener; the fragment's own field is cleared separately.
   */
  private View viewTvForgotPassword;

  private View viewBtnRegister;

  private View viewBtnLogIn;

  @UiThread
  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from the layout or the view has another type, so a
    // layout change fails here at bind time rather than as a later null.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", PhoneEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgetPasswordClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    viewTvForgotPassword = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls onForgetPasswordClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onRegisterClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogIn, "field 'btnLogIn' and method 'onLogInClicked'");
    target.btnLogIn = Utils.castView(view, R.id.btnLogIn, "field 'btnLogIn'", Button.class);
    viewBtnLogIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogInClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;
    target.tvForgotPassword = null;
    target.btnRegister = null;
    target.btnLogIn = null;

    // Each anonymous listener captures the fragment, so removing them keeps a view that outlives
    // unbind from holding the fragment reachable.
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnLogIn.setOnClickListener(null);
    viewBtnLogIn = null;
  }
}
