/*
 * Connects DistributorsListFragment's five bound view fields to views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id in source with
 * findRequiredViewAsType. That call throws, naming the quoted field, when the view is missing or
 * has another type.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class DistributorsListFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; it is null afterwards.
   */
  private DistributorsListFragment target;

  @UiThread
  public DistributorsListFragment_ViewBinding(DistributorsListFragment target, View source) {
    this.target = target;

    target.recyclerViewOfficial = Utils.findRequiredViewAsType(source, R.id.recycle_view_off_distributors, "field 'recyclerViewOfficial'", RecyclerView.class);
    target.recyclerViewSerfificated = Utils.findRequiredViewAsType(source, R.id.recycle_view_sert_distributors, "field 'recyclerViewSerfificated'", RecyclerView.class);
    target.tvSertificatedLabel = Utils.findRequiredViewAsType(source, R.id.sertificated_distributors_label, "field 'tvSertificatedLabel'", TextView.class);
    target.tvOfficialLabel = Utils.findRequiredViewAsType(source, R.id.official_distributors_label, "field 'tvOfficialLabel'", TextView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'overlay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorsListFragment target = this.target;
    // unbind works once: target is nulled next, so a second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released view tree.
    target.recyclerViewOfficial = null;
    target.recyclerViewSerfificated = null;
    target.tvSertificatedLabel = null;
    target.tvOfficialLabel = null;
    target.overlay = null;
  }
}
