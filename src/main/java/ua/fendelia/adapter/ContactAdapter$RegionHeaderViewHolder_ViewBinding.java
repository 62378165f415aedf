/*
 * Connects a region header holder to its layout: the constructor finds the header text view by id
 * and stores it in the holder's region field, and unbind drops that reference.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class ContactAdapter$RegionHeaderViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.RegionHeaderViewHolder target;

  @UiThread
  public ContactAdapter$RegionHeaderViewHolder_ViewBinding(ContactAdapter.RegionHeaderViewHolder target,
      View source) {
    this.target = target;

    target.region = Utils.findRequiredViewAsType(source, R.id.txt_region_header, "field 'region'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.RegionHeaderViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind fails here and does not pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.region = null;
  }
}
