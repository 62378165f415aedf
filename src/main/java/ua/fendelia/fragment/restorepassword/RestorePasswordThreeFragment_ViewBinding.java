/*
 * Wires a RestorePasswordThreeFragment to its layout. The constructor looks up the old-password
 * container, three password fields and two buttons inside source, stores them on the fragment, and
 * hooks the buttons to onClickNext and onClickCancel. unbind reverses this and may run only once;
 * after it, those fragment fields are null.
 */
package ua.fendelia.fragment.restorepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class RestorePasswordThreeFragment_ViewBinding implements Unbinder {
  private RestorePasswordThreeFragment target;

  /**
   * Kept beside the fragment's own field so that unbind can still detach the listener after that
   * field has been cleared.
   */
  private View btnNextView;

  private View btnCancelView;

  @UiThread
  public RestorePasswordThreeFragment_ViewBinding(final RestorePasswordThreeFragment target,
      View source) {
    this.target = target;

    View view;
    target.oldPasswordContainer = Utils.findRequiredViewAsType(source, R.id.oldPasswordContainer, "field 'oldPasswordContainer'", LinearLayout.class);
    // The view is fetched once as a plain View so the same object can take the listener and also
    // be cast to Button. The description string names the field and the method in the error thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // it. Rapid repeat taps are filtered out by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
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
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestorePasswordThreeFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordContainer = null;
    target.btnNext = null;
    target.btnCancel = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
