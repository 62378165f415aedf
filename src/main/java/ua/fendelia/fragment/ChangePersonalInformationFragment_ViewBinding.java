/*
 * Connects ChangePersonalInformationFragment's four input fields to their views and routes taps on
 * btnSave to onClickSave, undoing both in unbind. The save button has no field in the fragment, so
 * its view is held here only so the listener can be removed later.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class ChangePersonalInformationFragment_ViewBinding implements Unbinder {
  private ChangePersonalInformationFragment target;

  private View viewBtnSave;

  @UiThread
  public ChangePersonalInformationFragment_ViewBinding(final ChangePersonalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if an id is missing or the view type differs.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etHouseholder = Utils.findRequiredViewAsType(source, R.id.etHouseholder, "field 'etHouseholder'", EditText.class);
    target.spinnerRegions = Utils.findRequiredViewAsType(source, R.id.spinnerRegions, "field 'spinnerRegions'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
    viewBtnSave = view;
    // The debouncing listener ignores a tap that arrives before the previous click has been
    // handled, which limits duplicate save requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePersonalInformationFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etEmail = null;
    target.etHouseholder = null;
    target.spinnerRegions = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
