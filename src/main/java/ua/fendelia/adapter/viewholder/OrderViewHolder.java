/*
 * Shows one order summary row. bind builds a comma-separated list of product names and sums the
 * items' stored totals into the price field. It also writes a header from the order id and
 * creation time, and makes the row report the order when clicked. Product names are looked up
 * through the repository given at construction.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.OrdersAdapter;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.remote.rest.model.UsersOrder;
import ua.fendelia.data.source.remote.rest.model.UsersOrderItem;
import ua.fendelia.utils.DataUtils;
import ua.fendelia.utils.StringUtils;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    private TextView tvDate;
    private TextView tvTotalPrice;
    private TextView tvProducts;
    private TextView tvOrderItemCurrency;
    private LinearLayout llContainer;

    private ProductRepository productRepository;

    public OrderViewHolder(@NonNull View itemView, ProductRepository productRepository) {
        super(itemView);
        this.productRepository = productRepository;
        initialize();
    }

    private void initialize() {
        tvDate = itemView.findViewById(R.id.tvDate);
        tvTotalPrice = itemView.findViewById(R.id.tvTotalPrice);
        tvProducts = itemView.findViewById(R.id.tvProducts);
        llContainer = itemView.findViewById(R.id.container);
        tvOrderItemCurrency = itemView.findViewById(R.id.tvOrderItemCurrency);
    }


    public void bind(UsersOrder order, OrdersAdapter.OnOrderItemClikced onOrderItemClikced) {
        List<UsersOrderItem> orderItemList = order.getItems();

        fillProductsText(orderItemList);
        fillCountText(orderItemList);
        fillDate(order.getId(), order.getCreatedAt());

        // The click reports the whole UsersOrder, not a single item.
        llContainer.setOnClickListener(view -> onOrderItemClikced.onClicked(order));
    }


    private void fillProductsText(List<UsersOrderItem> orderItemList) {
        StringBuilder builder = new StringBuilder();
        for (UsersOrderItem orderItem : orderItemList) {
            // Each item adds its product name followed by ", "; the trailing separator is trimmed
            // afterwards.
            builder.append(productRepository.getProductBy(orderItem.getProductId().intValue()).getName());
            builder.append(", ");
        }
        tvProducts.setText(getReformattedProductsString(builder));
    }

    /**
     * Removes the last two characters, the final ", ", e.g. "A, B, " becomes "A, B"; an empty list
     * yields "" and is returned as is.
     */
    private String getReformattedProductsString(StringBuilder stringBuilder) {
        String productNamesWithSignsEnd = stringBuilder.toString();
        int l = productNamesWithSignsEnd.length();
        if (l >= 2) {
            return productNamesWithSignsEnd.substring(0, l - 2);
        } else {
            return productNamesWithSignsEnd;
        }

    }

    /**
     * Sums getTotalProductPrice over all items; an empty order shows 0, formatted the same way.
     */
    private void fillCountText(List<UsersOrderItem> orderItemList) {
        double count = 0;
        for (UsersOrderItem orderItem : orderItemList) {
            count += orderItem.getTotalProductPrice();
        }

        tvTotalPrice.setText(StringUtils.getDoubleFormattedString(2, count));

        // redesign for large digits
        if (count > 10000) {
            // Totals above 10000, e.g. 10000.5, shrink the price and currency text to 12sp;
            // exactly 10000 keeps the layout size.
            tvTotalPrice.setTextSize(12f);
            tvOrderItemCurrency.setTextSize(12f);
        }
    }

    /**
     * The header template gets the order id and the creation time as converted by
     * DataUtils.fromLong.
     */
    private void fillDate(int orderId, long createdAt) {
        String date = DataUtils.fromLong(createdAt);
        tvDate.setText(itemView.getContext().getString(R.string.order_details_header, orderId, date));
    }

}
