/*
 * Lists a user's orders, one item_order row each, and reports row clicks through the
 * OnOrderItemClikced callback. One product repository over the local source is created with the
 * adapter and handed to every OrderViewHolder when it is created. The order and the callback are
 * passed on each bind, because a recycled holder shows a different order each time.
 */
package ua.fendelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.viewholder.OrderViewHolder;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.remote.rest.model.UsersOrder;

public class OrdersAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    private List<UsersOrder> usersOrderList;
    private OnOrderItemClikced onOrderItemClikced;
    private ProductRepository productRepository;


    /**
     * Receives the order whose row the user clicked.
     */
    public interface OnOrderItemClikced{
        void onClicked(UsersOrder usersOrder);
    }

    public OrdersAdapter(List<UsersOrder> usersOrderList, OnOrderItemClikced onOrderItemClikced) {
        this.usersOrderList = usersOrderList;
        this.onOrderItemClikced = onOrderItemClikced;
        this.productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutOrderList = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(layoutOrderList, productRepository);

    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bind(usersOrderList.get(position), onOrderItemClikced);
    }

    @Override
    public int getItemCount() {
        // A null order list counts as zero rows.
        return usersOrderList == null ? 0 : usersOrderList.size();
    }

}
