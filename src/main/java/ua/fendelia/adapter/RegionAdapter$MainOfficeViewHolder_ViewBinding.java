/*
 * Binds a RegionAdapter.MainOfficeViewHolder to its row by finding the contact text view by id,
 * and clears that field again on unbind.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class RegionAdapter$MainOfficeViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.MainOfficeViewHolder target;

  @UiThread
  public RegionAdapter$MainOfficeViewHolder_ViewBinding(RegionAdapter.MainOfficeViewHolder target,
      View source) {
    this.target = target;

    // Throws if no view has this id or the view is not a TextView.
    target.contact = Utils.findRequiredViewAsType(source, R.id.txt_contact_region_list, "field 'contact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionAdapter.MainOfficeViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact = null;
  }
}
