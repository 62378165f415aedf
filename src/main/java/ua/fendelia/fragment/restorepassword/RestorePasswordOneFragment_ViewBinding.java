/*
 * Attaches the phone field and the next and cancel buttons of the first restore screen to the
 * fragment, sending clicks to onNextClicked and cancelRestore. unbind nulls the three fields and
 * detaches both listeners, and may run only once.
 */
package ua.fendelia.fragment.restorepassword;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.PhoneEditText;

public class RestorePasswordOneFragment_ViewBinding implements Unbinder {
  private RestorePasswordOneFragment target;

  private View btnNextView;

  private View btnCancelView;

  @UiThread
  public RestorePasswordOneFragment_ViewBinding(final RestorePasswordOneFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws an exception carrying this description.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept so unbind can detach the listener from this exact view.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelRestore'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelRestore();
      }
    });
    // The phone field needs no listener, so it is looked up and cast in one call.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", PhoneEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestorePasswordOneFragment target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnCancel = null;
    target.etPhoneNumber = null;

    // Removing the listeners drops the references they hold to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
