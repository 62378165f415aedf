/*
 * Binds a RegionAdapter.RegionViewHolder to its row by finding the region text view by id, and
 * clears that field again on unbind.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.RegionViewHolder target;

  @UiThread
  public RegionAdapter$RegionViewHolder_ViewBinding(RegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    // This is the same id the office row uses, so both layouts carry it.
    target.region = Utils.findRequiredViewAsType(source, R.id.txt_contact_region_list, "field 'region'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionAdapter.RegionViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.region = null;
  }
}
