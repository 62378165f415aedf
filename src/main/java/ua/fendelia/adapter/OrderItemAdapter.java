/*
 * Shows the items of one user order, one item_detail_order row per item, and sums their prices for
 * display. The adapter holds the item list, the navigation manager and a product repository it
 * builds itself. It passes all three to each OrderItemViewHolder on every bind, so each row does
 * its own lookups and navigation.
 */
package ua.fendelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.viewholder.OrderItemViewHolder;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.remote.rest.model.UsersOrderItem;
import ua.fendelia.manager.NavigationManager;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemViewHolder> {

    private List<UsersOrderItem> usersOrderItemList;
    private NavigationManager navigationManager;
    private ProductRepository productRepository;

    public OrderItemAdapter(List<UsersOrderItem> usersOrderItemList, NavigationManager navigationManager) {
        this.usersOrderItemList = usersOrderItemList;
        this.navigationManager = navigationManager;
        // One repository over the local product source is built per adapter and shared by every
        // row.
        productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutOrderList = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_detail_order, parent, false);
        return new OrderItemViewHolder(layoutOrderList);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {
        holder.bind(usersOrderItemList.get(position), productRepository, navigationManager);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return usersOrderItemList == null ? 0 : usersOrderItemList.size();
    }

    /**
     * Adds up each item's total product price and formats the sum with two decimals. For items
     * priced 12.5 and 3.256 the sum is 15.756, shown as "15.76", using the default locale's
     * decimal separator.
     */
    public String getTotalValue() {
        double value = 0;
        for (UsersOrderItem item : usersOrderItemList) {
            try {
                value += item.getTotalProductPrice();
            } catch (NumberFormatException e) {
                value += 0;
            }
        }
        return String.format("%.2f", value);
    }

    /**
     * Returns the adapter's own list field rather than a copy.
     */
    public List<UsersOrderItem> getOrderItems(){
        return usersOrderItemList;
    }
}
