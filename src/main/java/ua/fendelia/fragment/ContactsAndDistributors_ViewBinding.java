/*
 * ButterKnife binding for ContactsAndDistributors: the constructor finds R.id.viewPager in the
 * inflated view and assigns it to the fragment, and unbind sets the field back to null.
 */
package ua.fendelia.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class ContactsAndDistributors_ViewBinding implements Unbinder {
  private ContactsAndDistributors target;

  @UiThread
  public ContactsAndDistributors_ViewBinding(ContactsAndDistributors target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view there is not a ViewPager2.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAndDistributors target = this.target;
    // A second unbind fails here because the first call nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
