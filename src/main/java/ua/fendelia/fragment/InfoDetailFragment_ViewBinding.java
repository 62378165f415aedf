/*
 * Assigns the fragment's root LinearLayout field to the view with that id and nulls it on unbind.
 * A second unbind throws IllegalStateException, because the target reference is cleared first.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class InfoDetailFragment_ViewBinding implements Unbinder {
  private InfoDetailFragment target;

  @UiThread
  public InfoDetailFragment_ViewBinding(InfoDetailFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.root_info_detail, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
