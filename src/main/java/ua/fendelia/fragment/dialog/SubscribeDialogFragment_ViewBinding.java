/*
 * Binds the three annotated view fields of SubscribeDialogFragment to views found by id in the
 * given layout, and sets them back to null on unbind.
 */
package ua.fendelia.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class SubscribeDialogFragment_ViewBinding implements Unbinder {
  private SubscribeDialogFragment target;

  @UiThread
  public SubscribeDialogFragment_ViewBinding(SubscribeDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it throw, with the
    // field named in the message.
    target.btnDialogSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_dialog_subscribe, "field 'btnDialogSubscribe'", Button.class);
    target.btnDialogCancelSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_dialog_subscribe_cancel, "field 'btnDialogCancelSubscribe'", Button.class);
    target.dialogSubscribeTextView = Utils.findRequiredViewAsType(source, R.id.txt_dialog_subscribe, "field 'dialogSubscribeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDialogFragment target = this.target;
    // Because target is cleared first, a second unbind fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogSubscribe = null;
    target.btnDialogCancelSubscribe = null;
    target.dialogSubscribeTextView = null;
  }
}
