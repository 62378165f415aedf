/*
 * ButterKnife binding for CultureListFragment: the constructor finds the culture RecyclerView in
 * the inflated view and assigns it to cultureList, and unbind sets the field back to null.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CultureListFragment_ViewBinding implements Unbinder {
  private CultureListFragment target;

  @UiThread
  public CultureListFragment_ViewBinding(CultureListFragment target, View source) {
    this.target = target;

    // Throws if recycle_view_culture_list is missing or is not a RecyclerView.
    target.cultureList = Utils.findRequiredViewAsType(source, R.id.recycle_view_culture_list, "field 'cultureList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CultureListFragment target = this.target;
    // Calling unbind twice fails here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultureList = null;
  }
}
