/*
 * Binds the image, text and next button of the fourth restore-password screen to the fragment's
 * fields, and routes clicks on the button to onClickNext. unbind nulls the three fields and
 * detaches the listener, and may run only once.
 */
package ua.fendelia.fragment.restorepassword;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class RestorePasswordFourFragment_ViewBinding implements Unbinder {
  private RestorePasswordFourFragment target;

  private View btnNextView;

  @UiThread
  public RestorePasswordFourFragment_ViewBinding(final RestorePasswordFourFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The button is first looked up without a type, so the same view can be cast into the field
    // and kept in btnNextView for detaching later.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    RestorePasswordFourFragment target = this.target;
    // target is cleared before the fields, so any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvText = null;
    target.btnNext = null;

    // Removing the listener drops its reference to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
