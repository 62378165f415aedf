/*
 * Adapts value callbacks from SeekBarWithEditText to the calculator row holder. Each instance
 * captures one item, its price and its product when it is built. Every value change is then
 * passed, with those same arguments, to holder.onValueChanged, so one listener serves exactly one
 * bound row.
 */
package ua.fendelia.adapter.viewholder;

import ua.fendelia.adapter.CalculatorProductListAdapter;
import ua.fendelia.model.Product;
import ua.fendelia.view.SeekBarWithEditText;

public final class CalculatorProductValueChangedListener implements SeekBarWithEditText.OnValueChanged {
    private final CalculatorProductViewHolder holder;
    private final CalculatorProductListAdapter.CalculatorProductItem item;
    private final double price;
    private final Product product;

    public CalculatorProductValueChangedListener(CalculatorProductViewHolder holder
            , CalculatorProductListAdapter.CalculatorProductItem item
            , double price
            , Product product) {
        this.holder = holder;
        this.item = item;
        this.price = price;
        this.product = product;
    }

    @Override
    public final void onValueChanged(double value) {
        this.holder.onValueChanged(this.item, this.price, this.product, value);
    }
}
