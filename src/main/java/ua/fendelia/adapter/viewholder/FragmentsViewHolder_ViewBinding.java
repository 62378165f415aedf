/*
 * Connects FragmentsViewHolder's fragmentContainer field to the FrameLayout with id
 * fragmentContainer in the given view. unbind clears the field again.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class FragmentsViewHolder_ViewBinding implements Unbinder {
  private FragmentsViewHolder target;

  @UiThread
  public FragmentsViewHolder_ViewBinding(FragmentsViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no such child or it is not a FrameLayout.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentsViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
