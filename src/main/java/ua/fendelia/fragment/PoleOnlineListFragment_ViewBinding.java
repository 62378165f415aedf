/*
 * Connects the three view fields of PoleOnlineListFragment to views in its inflated layout, and
 * clears them again. The constructor looks each view up by resource ID under a field description,
 * and unbind sets the fields back to null.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.EmptyRecyclerView;

public class PoleOnlineListFragment_ViewBinding implements Unbinder {
  private PoleOnlineListFragment target;

  @UiThread
  public PoleOnlineListFragment_ViewBinding(PoleOnlineListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // without one of these IDs fails at bind time.
    target.poleOnlineList = Utils.findRequiredViewAsType(source, R.id.poleOnlineList, "field 'poleOnlineList'", EmptyRecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoleOnlineListFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poleOnlineList = null;
    target.emptyTextView = null;
    target.swipeRefreshLayout = null;
  }
}
