/*
 * Connects the completion fragment's btnNext field to its layout and routes its clicks through a
 * debouncing listener to onClickNext. unbind clears the field and the listener, and it throws if
 * called twice.
 */
package ua.fendelia.fragment.registration;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class RegistrationCompleteFragment_ViewBinding implements Unbinder {
  private RegistrationCompleteFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view7f0b00d0;

  @UiThread
  public RegistrationCompleteFragment_ViewBinding(final RegistrationCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view7f0b00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationCompleteFragment target = this.target;
    // target doubles as the bound marker, and null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    view7f0b00d0.setOnClickListener(null);
    view7f0b00d0 = null;
  }
}
