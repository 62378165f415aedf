/*
 * Shows the cart rows, binding each CartItem together with one ProductRepository that the adapter
 * builds for itself. Holders report deletes and changes back through method references to
 * deleteItem and onItemChanged. Both notify the RecyclerView first and then push the new total
 * unit count and total price through OnItemsChanged, which also fires once when the adapter is
 * built. getOrderItems turns every cart item into an OrderItem.
 */
package ua.fendelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.viewholder.CartProductViewHolder;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.model.OrderItem;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;

public class CartProductListAdapter extends RecyclerView.Adapter<CartProductViewHolder> {

    private final ProductRepository productRepository;
    /**
     * The caller's list itself; deleteItem removes from it, so the caller's list shrinks too.
     */
    private final List<CartItem> cartObjectList;
    private final OnDeleteClicked onDeleteClicked;
    private final OnItemsChanged onItemsChanged;

    public CartProductListAdapter(List<CartItem> cartObjectList,
                                  OnDeleteClicked onDeleteClicked,
                                  OnItemsChanged onItemsChanged) {
        this.onDeleteClicked = onDeleteClicked;
        this.onItemsChanged = onItemsChanged;
        // Built once per adapter and passed to every holder on bind.
        productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        this.cartObjectList = cartObjectList;
        // Reports the starting totals at once, so the caller's summary is filled before any row is
        // bound.
        if (this.onItemsChanged != null) {
            this.onItemsChanged.onChanged(getCountOfItems(), getTotalPrice());
        }
    }

    @NonNull
    @Override
    public CartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_cart, parent, false);

        // Method references let the holder call these private methods without holding the adapter.
        return new CartProductViewHolder(view, this::deleteItem, this::onItemChanged);
    }

    @Override
    public void onBindViewHolder(@NonNull CartProductViewHolder holder, int position) {
        holder.bind(cartObjectList.get(position), productRepository);
    }

    @Override
    public int getItemCount() {
        return cartObjectList == null ? 0 : cartObjectList.size();
    }

    /**
     * indexOf uses equals, and CartItem does not override it, so only the same instance matches;
     * an item not in the list is ignored. The item is removed before notifyItemRemoved so the item
     * count already agrees. onDeleteClicked has no null check, so it must be supplied.
     */
    private void deleteItem(CartItem cartItem) {
        if (cartObjectList == null || cartObjectList.size() == 0) return;

        int removeIndex = cartObjectList.indexOf(cartItem);

        if (removeIndex == -1) {
            return;
        }

        cartObjectList.remove(removeIndex);
        notifyItemRemoved(removeIndex);

        onDeleteClicked.onDelete(cartItem);
        if (onItemsChanged != null)
            onItemsChanged.onChanged(getCountOfItems(), getTotalPrice());
    }

    /**
     * Rebinds only the changed row, then recomputes the totals over the whole list.
     */
    private void onItemChanged(int position) {
        notifyItemChanged(position);
        if (onItemsChanged != null) {
            onItemsChanged.onChanged(getCountOfItems(), getTotalPrice());
        }
    }

    /**
     * Sums unit counts, not rows: items with counts 2 and 3 give 5.
     */
    private int getCountOfItems() {
        int result = 0;
        for (CartItem item : cartObjectList) {
            result += item.getCount();
        }

        return result;
    }

    public List<OrderItem> getOrderItems() {
        List<OrderItem> orderItems = new ArrayList<>();

        for (CartItem item : cartObjectList) {
            orderItems.add(item.toOrderItem());
        }

        return orderItems;
    }

    /**
     * Adds the stored totalPrice of each item without recomputing it from the count: 100.0 and
     * 250.5 give 350.5.
     */
    private double getTotalPrice() {
        double result = 0;
        for (CartItem item : cartObjectList) {
            result += item.totalPrice;
        }
        return result;
    }

    /**
     * One cart line; the constructor without an id leaves orderItemId at 0.
     */
    public static class CartItem {
        private Product product;
        private List<Packaging> packagingList;
        private double totalPrice;
        private int count;
        /**
         * Index into packagingList, starting at the first packaging.
         */
        private int selectedPackagingIndex;
        private int orderItemId;

        public CartItem(Product product, List<Packaging> packagingList, int count, double totalPrice) {
            this.product = product;
            this.packagingList = packagingList;
            this.totalPrice = totalPrice;
            this.count = count;
            selectedPackagingIndex = 0;
        }

        public CartItem(int id, Product product, List<Packaging> packagingList, int count, double totalPrice) {
            this.orderItemId = id;
            this.product = product;
            this.packagingList = packagingList;
            this.count = count;
            this.totalPrice = totalPrice;
            selectedPackagingIndex = 0;
        }

        public void setSelectedPackagingIndex(int selectedPackagingIndex) {
            this.selectedPackagingIndex = selectedPackagingIndex;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Product getProduct() {
            return product;
        }

        public List<Packaging> getPackagingList() {
            return packagingList;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getCount() {
            return count;
        }

        public int getSelectedPackagingIndex() {
            return selectedPackagingIndex;
        }

        /**
         * Needs a packaging at the selected index, or get throws; the packaging id is cast to int,
         * and the price sent is the product's unit price, not totalPrice.
         */
        public OrderItem toOrderItem() {
            return new OrderItem(orderItemId, product.getId(),
                    (int) packagingList.get(getSelectedPackagingIndex()).getId(), count, product.getPrice());
        }
    }

    public interface OnItemsChanged {
        void onChanged(int count, double totalPrice);
    }

    public interface OnDeleteClicked {
        void onDelete(CartItem cartItem);
    }
}
