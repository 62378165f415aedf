/*
 * Assigns the fragment's services and information RecyclerView fields to the views found by id in
 * the inflated layout, and nulls both on unbind. The rvInfo field is looked up by
 * R.id.rvInformation.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class InformationAndServicesFragment_ViewBinding implements Unbinder {
  private InformationAndServicesFragment target;

  @UiThread
  public InformationAndServicesFragment_ViewBinding(InformationAndServicesFragment target,
      View source) {
    this.target = target;

    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rvServices, "field 'rvServices'", RecyclerView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rvInformation, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAndServicesFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServices = null;
    target.rvInfo = null;
  }
}
