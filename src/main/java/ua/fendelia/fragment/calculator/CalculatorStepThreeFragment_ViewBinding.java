/*
 * Binds the step-three calculator fragment's views. The constructor looks up five text views, a
 * share layout and an add-to-cart button in the source view and stores each on the target. It also
 * attaches a debounced click listener to the share view that calls the target's onClickBtnShare.
 * unbind clears every field the constructor set and detaches that listener, and it may run only
 * once per binding.
 */
package ua.fendelia.fragment.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class CalculatorStepThreeFragment_ViewBinding implements Unbinder {
    private CalculatorStepThreeFragment target;

    /**
     * Keeps the share view so unbind can remove its click listener; it is set to null there.
     */
    private View view7f09008b;

    @UiThread
    public CalculatorStepThreeFragment_ViewBinding(final CalculatorStepThreeFragment target, View source) {
        this.target = target;

        View view;
        target.tvCultureName = Utils.findRequiredViewAsType(source, R.id.tvCultureName, "field 'tvCultureName'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvProductsCount = Utils.findRequiredViewAsType(source, R.id.tvProductsCount, "field 'tvProductsCount'", TextView.class);
        target.tvSpentForLiter = Utils.findRequiredViewAsType(source, R.id.tvSpentForOne, "field 'tvSpentForLiter'", TextView.class);
        target.tvSpentTotal = Utils.findRequiredViewAsType(source, R.id.tvSpentTotal, "field 'tvSpentTotal'", TextView.class);
        // findRequiredView throws if the id is absent. The same view is then cast to
        // RelativeLayout, so a layout that declares btnShare as another type fails at this point.
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClickBtnShare'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", RelativeLayout.class);
        view7f09008b = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnShare();
            }
        });
        target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalculatorStepThreeFragment target = this.target;
        // A second call finds target already null and throws, so unbinding is one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCultureName = null;
        target.tvArea = null;
        target.tvProductsCount = null;
        target.tvSpentForLiter = null;
        target.tvSpentTotal = null;
        target.btnShare = null;
        target.btnAddToCart = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
