/*
 * Fills the five view fields of a contact row holder from the row view by id, and releases them on
 * unbind. The constructor runs on the UI thread against the inflated row. Unbind can be called
 * only once, because it clears the stored target first and throws on any later call.
 */
package ua.fendelia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class ContactAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.RegionViewHolder target;

  @UiThread
  public ContactAdapter$RegionViewHolder_ViewBinding(ContactAdapter.RegionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the stated type,
    // and the quoted field name goes into that error.
    target.specialization = Utils.findRequiredViewAsType(source, R.id.txt_contact_specialization, "field 'specialization'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_contact_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.txt_contact_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.txt_contact_email, "field 'email'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_contact_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.RegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialization = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.image = null;
  }
}
