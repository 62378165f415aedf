/*
 * Shows one product row in the calculator: name, price per packaging unit, a select checkbox and,
 * when selected, a seek bar for the amount with the resulting total price. bind pushes the item's
 * state into the views and wires the seek bar and checkbox. onValueChanged writes each new amount
 * and computed price back into the item, so the item, not the views, carries the state across
 * recycling.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import ua.fendelia.R;
import ua.fendelia.adapter.CalculatorProductListAdapter;
import ua.fendelia.model.Product;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.StringUtils;
import ua.fendelia.view.SeekBarWithEditText;

public class CalculatorProductViewHolder extends RecyclerView.ViewHolder {

    private final int PROTS_ID = 33;
    private TextView tvDot;
    private TextView tvProductName;
    private TextView tvPriceForLiter;
    private CheckBox cbSelect;
    private LinearLayout dataContainer;
    private SeekBarWithEditText seekBarWithEditText;
    private TextView tvTotalPrice;
    private TextView tvPriceForLiterTitle;

    private CalculatorProductListAdapter.OnItemUnchecked onItemUncheckedListener;

    public CalculatorProductViewHolder(@NonNull View itemView) {
        super(itemView);
        initialize();
    }

    private void initialize(){
        tvDot = itemView.findViewById(R.id.tvDot);
        tvProductName = itemView.findViewById(R.id.tvProductName);
        tvPriceForLiter = itemView.findViewById(R.id.tvPriceForLiter);
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
        cbSelect = itemView.findViewById(R.id.cbSelect);
        seekBarWithEditText = itemView.findViewById(R.id.seekBarWithEditText);
        dataContainer = itemView.findViewById(R.id.dataContainer);
        tvPriceForLiterTitle = itemView.findViewById(R.id.tvPriceForLiterTitle);
    }

    public void bind(CalculatorProductListAdapter.CalculatorProductItem productItem){

        tvDot.setTextColor(ContextCompat.getColor(itemView.getContext(), ProductGroupColorContract.getColor(productItem.getProductGroupId())));

        Product product = productItem.getProduct();

        double price = product.getPrice();
        tvProductName.setText(product.getName());
        tvProductName.setTextColor(ContextCompat.getColor(itemView.getContext(), ProductGroupColorContract.getColor(productItem.getProductGroupId())));
        tvPriceForLiter.setText(getFormattedPriceText(price));

        cbSelect.setChecked(productItem.isSelected());

        dataContainer.setVisibility(productItem.isSelected() ? View.VISIBLE : View.GONE);

        double max = productItem.getMaximum();
        double min = productItem.getMinimum();
        // The step follows the finer of min and max. For min 0.5 and max 2.25 the decimal counts
        // are 1 and 2, so endingDecimals is 2 and step is 1/10^2 = 0.01.
        int endingDecimals = getNumbersCountAfterDot(max,min);
        double step = 1/Math.pow(10, endingDecimals);
        // Complect items pass 1, which makes calculateTotalPrice divide the price by the amount
        // instead.
        double totalPrice = calculateTotalPrice(price, productItem.getLiters(), productItem.getNorm(), productItem.getProductGroupId(), productItem.isComplect()?1:0);

        tvPriceForLiter.setVisibility(View.VISIBLE);

        tvPriceForLiterTitle.setText(itemView.getContext().getString(R.string.text_for_one_liter, productItem.getPackagingUnit()));
        String units = getProductUnit(productItem.getProductGroupId(), productItem.getPackagingUnit());

        // The seek bar holds one listener, so this replaces the one from the previous bind.
        seekBarWithEditText.addOnValueChangeListener(value -> onValueChanged(productItem, price, product, value));

        tvTotalPrice.setText(getTotalPrice(totalPrice));

        // Read first: setMinAndMaxValues reports its midpoint to the listener, which overwrites it.
        double savedLiters = productItem.getLiters();
        seekBarWithEditText.setMinAndMaxValues(min, max, step, endingDecimals);
        // On the first bind the seek bar keeps the value that setMinAndMaxValues chose. Later
        // binds restore the amount the item held before.
        if(!productItem.isFirstStart()) {
            seekBarWithEditText.setIteration(savedLiters);
        }
        productItem.setFirstStart(false);

        // Every comma becomes a dot, so "1,50" is shown as "1.50".
        String minimumText = StringUtils.getDoubleFormattedString(2, min).replace(",", ".") + " " + units;
        String maximumText = StringUtils.getDoubleFormattedString(2, max).replace(",", ".") + " " + units;

        if(productItem.isComplect()){
            minimumText = itemView.getContext().getString(R.string.text_for_one_liter_complect, StringUtils.getDoubleFormattedString(2, min).replace(",", "."));
            maximumText = itemView.getContext().getString(R.string.text_for_one_liter_complect, StringUtils.getDoubleFormattedString(2, max).replace(",", "."));
        }

        seekBarWithEditText.setMinimumText(minimumText);
        seekBarWithEditText.setMaximumText(maximumText);

        seekBarWithEditText.setEnabled(productItem.isSelected());

        // setOnClickListener replaces the listener from the row's previous bind, so a click
        // toggles only the item bound last.
        cbSelect.setOnClickListener(v -> handleCheckBoxValueChanged(productItem));
    }

    /**
     * Stores the new amount first. It then computes the price using the product's own complect
     * flag, shows that price, and saves it on the item.
     */
    void onValueChanged(CalculatorProductListAdapter.CalculatorProductItem productItem, double price, Product product, double value) {
        productItem.setLiters(value);
        double tPrice = calculateTotalPrice(price, value, productItem.getNorm(), productItem.getProductGroupId(), product.getIsComplect());
        tvTotalPrice.setText(getTotalPrice(tPrice));
        productItem.setPrice(tPrice);
    }

    private String getTotalPrice(double price){
        return getFormattedPriceText(price);
    }

    private String getFormattedPriceText(double price){
        return itemView.getContext().getString(R.string.price_text, StringUtils.getDoubleFormattedString(2, price)).replace(",", ".");
    }

    public void setOnItemUncheckedListener(CalculatorProductListAdapter.OnItemUnchecked onItemUncheckedListener) {
        this.onItemUncheckedListener = onItemUncheckedListener;
    }

    /**
     * Toggles the item's flag instead of reading cbSelect, which relies on bind having set the box
     * from that same flag. The listener is told only when a click turns selection off.
     */
    private void handleCheckBoxValueChanged(CalculatorProductListAdapter.CalculatorProductItem productItem){
        productItem.setSelected(!productItem.isSelected());

        seekBarWithEditText.setEnabled(productItem.isSelected());
        dataContainer.setVisibility(productItem.isSelected() ? View.VISIBLE : View.GONE);

        if(onItemUncheckedListener != null && !productItem.isSelected()){
            onItemUncheckedListener.onUnchecked();
        }
    }

    private int getNumbersCountAfterDot(double max, double min) {
        BigDecimal minDec = BigDecimal.valueOf(min);
        BigDecimal maxDec = BigDecimal.valueOf(max);

        int minCount = getNumberDegree(minDec);
        int maxCount = getNumberDegree(maxDec);

        return maxCount <= minCount ? minCount : maxCount;
    }

    /**
     * Counts the characters after the dot in the BigDecimal text: "2.25" has length 4 and its dot
     * at index 1, giving 4 - 1 - 1 = 2. BigDecimal.valueOf(2.0) prints "2.0", so a whole number
     * counts as 1.
     */
    private int getNumberDegree(BigDecimal numberDec){
        String numStr = numberDec.toString();
        int points = numStr.indexOf('.');
        return (numStr.length() - points - 1);
    }

    /**
     * Drops the last character of volume when it has at least two characters; a one-character
     * volume is kept whole. It then appends a slash and one of two literal suffixes, chosen by
     * whether the group is PROTS_ID.
     */
    private String getProductUnit(int groupID, String volume) {
        String gaOrT= (groupID == PROTS_ID) ? "т" : "га";

        String volumeOnly = volume.length() >= 2 ? volume.substring(0, volume.length() - 1) : volume;
        return  volumeOnly + "/" + gaOrT;
    }

    /**
     * For PROTS_ID the amount is divided by 1000 and scaled by the norm: 500 with norm 2 and price
     * 10 gives 0.5 * 2 * 10 = 10. Other groups use amount times price, so 3 at 10 gives 30. A
     * complect flag of 1 overrides both with price / amount.
     */
    private double calculateTotalPrice(double prodPrice, double liters, double prodNorm, int productGroupId, int complect){
        if(complect == 1) return prodPrice / liters;
        if(productGroupId == PROTS_ID){
            return (liters / 1000) * prodNorm * prodPrice;
        }

        return liters * prodPrice;
    }
}
