/*
 * Connects DistributorDetailFragment's five view fields and seven click targets to its inflated
 * layout and detaches them on unbind. Each clickable view gets a DebouncingOnClickListener that
 * calls one fragment method, and the view is kept in a field so unbind can remove the listener.
 * The phone, email and add-contact actions are each reachable from two views, while the name and
 * address texts are only bound. unbind may run only once per binding.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class DistributorDetailFragment_ViewBinding implements Unbinder {
  private DistributorDetailFragment target;

  /**
   * These references exist only so unbind can detach the listeners set in the constructor.
   */
  private View imgBackgroundView;
  private View emailView;
  private View phoneView;
  private View fabPhoneView;
  private View fabEmailView;
  private View fabAddContactView;
  private View addContactView;

  @UiThread
  public DistributorDetailFragment_ViewBinding(final DistributorDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so one lookup serves both uses. The message names the field and the method for
    // the failure report.
    view = Utils.findRequiredView(source, R.id.img_distributor_detail_background, "field 'imgBackground' and method 'onClickBackground'");
    target.imgBackground = Utils.castView(view, R.id.img_distributor_detail_background, "field 'imgBackground'", ImageView.class);
    imgBackgroundView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground();
      }
    });
    // Name and address are display-only, so they are bound by type with no listener.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_distributor_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_distributor_email, "field 'txtEmail' and method 'onEmailClick'");
    target.txtEmail = Utils.castView(view, R.id.txt_distributor_email, "field 'txtEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_distributor_phone, "field 'txtPhone' and method 'onPhoneClick'");
    target.txtPhone = Utils.castView(view, R.id.txt_distributor_phone, "field 'txtPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_distributor_address, "field 'txtAddress'", TextView.class);
    // The floating buttons are click targets only and have no field in the fragment. Their view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.fab_phone, "method 'onPhoneClick'");
    fabPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_email, "method 'onEmailClick'");
    fabEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_contact, "method 'onAddContactlick'");
    fabAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactlick();
      }
    });
    // Second entry point for onAddContactlick, matching the two ids in the fragment's @OnClick.
    view = Utils.findRequiredView(source, R.id.txt_distributor_add_contact, "method 'onAddContactlick'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactlick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorDetailFragment target = this.target;
    // A second unbind throws. The target is cleared first so the binding drops its reference to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are released before the listeners, which the binding owns through its
    // own view fields.
    target.imgBackground = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtPhone = null;
    target.txtAddress = null;

    // Removing each listener stops a retained view from calling back into a fragment whose
    // bindings are gone.
    imgBackgroundView.setOnClickListener(null);
    imgBackgroundView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    fabPhoneView.setOnClickListener(null);
    fabPhoneView = null;
    fabEmailView.setOnClickListener(null);
    fabEmailView = null;
    fabAddContactView.setOnClickListener(null);
    fabAddContactView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
  }
}
