/*
 * Binds the fragment's four view fields to the views with those ids in the inflated layout, and
 * sets them back to null on unbind. findRequiredViewAsType fails when an id is missing or the view
 * has a different type.
 */
package ua.fendelia.fragment.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CalculatorStepOneFragment_ViewBinding implements Unbinder {
  private CalculatorStepOneFragment target;

  @UiThread
  public CalculatorStepOneFragment_ViewBinding(CalculatorStepOneFragment target, View source) {
    this.target = target;

    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", Button.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etNorm = Utils.findRequiredViewAsType(source, R.id.etNorm, "field 'etNorm'", EditText.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorStepOneFragment target = this.target;
    // target is set to null after the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNextStep = null;
    target.etArea = null;
    target.etNorm = null;
    target.mSpinner = null;
  }
}
