/*
 * Shows one line of a past order. bind resolves the product, its group and the packaging from the
 * repository by the ids stored in the UsersOrderItem, then fills the group name and colour,
 * product name, count and three prices. The unit price comes from the order item, and the catalog
 * price is used only when the order's price string is not a number. The per-package price
 * multiplies that unit price by the packaging quantity. Tapping the row opens the product detail
 * screen.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ua.fendelia.R;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.remote.rest.model.UsersOrderItem;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.StringUtils;

public class OrderItemViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout itemContainer;
    private TextView tvProductGroupName;
    private TextView tvProductName;
    private TextView tvProductsCount;
    private TextView tvPriceForOneLiter;
    private TextView tvPriceForOneItem;
    private TextView tvPriceForLiterTitle;
    private TextView tvTotalPrice;

    public OrderItemViewHolder(@NonNull View itemView) {
        super(itemView);

        initialize();
    }


    private void initialize() {
        tvProductGroupName = itemView.findViewById(R.id.tvProductGroupName);
        tvProductName = itemView.findViewById(R.id.tvProductName);
        tvProductsCount = itemView.findViewById(R.id.tvProductsCount);
        tvPriceForOneLiter = itemView.findViewById(R.id.tvPriceForOneLiter);
        tvPriceForOneItem = itemView.findViewById(R.id.tvPriceForOneItem);
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
        itemContainer = itemView.findViewById(R.id.itemContainer);
        tvPriceForLiterTitle = itemView.findViewById(R.id.tvPriceForLiterTitle);
    }

    /**
     * Drops the last character of unit names two or more characters long for the per-unit title,
     * e.g. "abc" becomes "ab".
     */
    private String getFormattedPackagingUnit(String unitName) {
        if (unitName.length() >= 2) {
            return unitName.substring(0, unitName.length() - 1);
        } else {
            return unitName;
        }
    }


    public void bind(UsersOrderItem item, ProductRepository productRepository, NavigationManager navigationManager) {
        Product product = productRepository.getProductBy(item.getProductId());
        ProductGroup productGroup = productRepository.getProductGroup(product.getId());
        Packaging packaging = productRepository.getPackagingById(item.getPackagingId());
        int colorRes = ProductGroupColorContract.getColor(productGroup);

        tvProductGroupName.setText(productGroup.getName());
        tvProductGroupName.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));

        itemContainer.setOnClickListener(view -> navigationManager.goToProductDetail(product));
        tvPriceForLiterTitle.setText(itemView.getContext().getString(R.string.text_for_one_liter,
                getFormattedPackagingUnit(packaging.getUnitName())));

        tvProductName.setText(product.getName());
        tvProductsCount.setText(String.valueOf(item.getCount()));
        // The order's raw price string goes into the template without reformatting, unlike the
        // per-package and total prices below.
        tvPriceForOneLiter.setText(itemView.getContext().getString(R.string.price_text, item.getPrice()));
        tvPriceForOneItem.setText(getCountForOneItem(getProductPriceFromBackend(item, product),
                packaging.getQuantityValue()));
        tvTotalPrice.setText(getTotalPrice(item.getTotalProductPrice()));
    }

    /**
     * Parses the price recorded with the order, e.g. "12.5" gives 12.5; text that is not a number
     * falls back to the product's current catalog price.
     */
    private double getProductPriceFromBackend(UsersOrderItem item, Product product) {
        try {
            return Double.parseDouble(item.getPrice());
        } catch (NumberFormatException ex) {
            return product.getPrice();
        }
    }

    /**
     * Per-package price is unit price times packaging quantity, e.g. 12.5 and 2.0 give 25.0,
     * formatted through StringUtils with 2 as its first argument, as the total is.
     */
    private String getCountForOneItem(double price, double liter) {
        return itemView.getContext().getString(R.string.price_text,
                StringUtils.getDoubleFormattedString(2, price * liter));
    }

    /**
     * The total is shown as stored on the order item, not recomputed from count and price.
     */
    private String getTotalPrice(double total) {
        return itemView.getContext().getString(R.string.price_text,
                StringUtils.getDoubleFormattedString(2, total));
    }
}
