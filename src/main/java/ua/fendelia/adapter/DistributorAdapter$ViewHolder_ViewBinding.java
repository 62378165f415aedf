/*
 * Wires a distributor row holder to its layout. The constructor finds the five text views by id in
 * the row view and stores them in the holder, and unbind sets them back to null so the holder no
 * longer references the views.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class DistributorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DistributorAdapter.ViewHolder target;

  @UiThread
  public DistributorAdapter$ViewHolder_ViewBinding(DistributorAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding with an exception that cites the quoted field
    // name.
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_distributor_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.txt_distributor_address, "field 'address'", TextView.class);
    target.site = Utils.findRequiredViewAsType(source, R.id.txt_distributor_site, "field 'site'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.txt_distributor_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.txt_distributor_email, "field 'email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorAdapter.ViewHolder target = this.target;
    // The target is nulled before the views, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.site = null;
    target.phone = null;
    target.email = null;
  }
}
