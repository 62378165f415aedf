/*
 * Looks up the step-two fragment's product list, select-all checkbox and checkout button in the
 * source view and assigns them to the target's fields. unbind sets those fields back to null, and
 * it may run only once.
 */
package ua.fendelia.fragment.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CalculatorStepTwoFragment_ViewBinding implements Unbinder {
    private CalculatorStepTwoFragment target;

    @UiThread
    public CalculatorStepTwoFragment_ViewBinding(CalculatorStepTwoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cbSelectAll, "field 'cbSelectAll'", CheckBox.class);
        target.btnCheckout = Utils.findRequiredViewAsType(source, R.id.btnCheckout, "field 'btnCheckout'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalculatorStepTwoFragment target = this.target;
        // Calling unbind again finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvProducts = null;
        target.cbSelectAll = null;
        target.btnCheckout = null;
    }
}
