/*
 * Shows a flat RecyclerView list that mixes product-group headers with selectable product rows,
 * and holds the amounts used for a calculator cart. Each list item reports its own view type
 * through Recyclable.getType. getItemViewType passes that type on, and onCreateViewHolder switches
 * on it to inflate the header or product layout. onBindViewHolder checks that the holder and the
 * item at the same position agree before binding. Selection state lives inside each
 * CalculatorProductItem, so checkAllItems and getSelectedItems work straight on the shared item
 * list. A product item turns its liters, area, norm and price into a CalculatorCartModel.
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
import ua.fendelia.adapter.viewholder.CalculatorHeaderViewHolder;
import ua.fendelia.adapter.viewholder.CalculatorProductViewHolder;
import ua.fendelia.model.CalculatorCartModel;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.RatesForCulture;

public class CalculatorProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by the Recyclable implementations below; onCreateViewHolder accepts
     * only these two values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PRODUCT = 1;
    /**
     * Holds the caller's list itself, not a copy, so changes made to it elsewhere show up here
     * only after a notify call.
     */
    private List<Recyclable> listItems;
    private OnItemUnchecked onItemUnchecked;

    public CalculatorProductListAdapter(List<Recyclable> itemList, OnItemUnchecked onItemUnchecked) {
        listItems = itemList;
        this.onItemUnchecked = onItemUnchecked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, which is the item's getType, so any Recyclable
        // returning another value makes this throw.
        switch (viewType) {
            case TYPE_HEADER:
                View headerView = inflater.inflate(
                        R.layout.item_calculator_header,
                        parent,
                        false);
                return new CalculatorHeaderViewHolder(headerView);

            case TYPE_PRODUCT:
                View productView = inflater.inflate(
                        R.layout.item_calculator_product,
                        parent,
                        false);
                return new CalculatorProductViewHolder(productView);

            default:
                throw new IllegalArgumentException(
                        "OrderItem with that viewType=" + viewType + " is not defined");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen from the item type at this position; if the list changed
        // without a notify call, the item can mismatch and a RuntimeException is thrown.
        if (holder instanceof CalculatorHeaderViewHolder) {
            Recyclable recyclable = listItems.get(position);

            if (!(recyclable instanceof CalculatorProductHeader))
                throw new RuntimeException("Wrong item for CalculatorHeaderViewHolder");

            ((CalculatorHeaderViewHolder) holder).bind((CalculatorProductHeader) recyclable);
        }
        if (holder instanceof CalculatorProductViewHolder) {
            Recyclable recyclable = listItems.get(position);

            if (!(recyclable instanceof CalculatorProductItem))
                throw new RuntimeException("Wrong item for CalculatorProductViewHolder");

            CalculatorProductViewHolder productHolder = (CalculatorProductViewHolder) holder;
            productHolder.bind((CalculatorProductItem) recyclable);
            // Set on every bind because recycled holders are reused across positions.
            productHolder.setOnItemUncheckedListener(onItemUnchecked);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return listItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return listItems == null ? 0 : listItems.size();
    }

    /**
     * Headers are skipped and every product item gets the same flag; notifyDataSetChanged then
     * rebinds all rows so their checked state refreshes.
     */
    public void checkAllItems(boolean isSelect) {
        for (Recyclable item : listItems) {
            if (item instanceof CalculatorProductItem)
                ((CalculatorProductItem) item).setSelected(isSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects, in list order, the product items whose flag is set; a null list gives an empty
     * result.
     */
    public List<CalculatorProductItem> getSelectedItems() {
        if (listItems == null) return new ArrayList<>();

        List<CalculatorProductItem> selectedItems = new ArrayList<>();
        for (Recyclable item : listItems) {
            if (item instanceof CalculatorProductItem) {
                CalculatorProductItem productItem = (CalculatorProductItem) item;
                if (productItem.isSelected()) {
                    selectedItems.add(productItem);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Handed to every product holder on bind; the holder decides when to call it.
     */
    public interface OnItemUnchecked {
        void onUnchecked();
    }

    public interface Recyclable {
        int getType();
    }

    /**
     * Header row for one ProductGroup; protType is -1 when the one-argument constructor is used.
     */
    public static class CalculatorProductHeader implements Recyclable {

        private final int protType;
        private final ProductGroup productGroup;

        public CalculatorProductHeader(ProductGroup productGroup) {
            this.productGroup = productGroup;
            protType = -1;
        }

        public CalculatorProductHeader(ProductGroup productGroup, int type) {
            this.productGroup = productGroup;
            this.protType = type;
        }

        public int getProtType() {
            return protType;
        }

        public ProductGroup getProductGroup() {
            return productGroup;
        }

        @Override
        public int getType() {
            return TYPE_HEADER;
        }
    }

    /**
     * One product row, holding its selection flag and the inputs for the liters and quantity sums.
     */
    public static class CalculatorProductItem implements Recyclable {

        private final Product product;
        private final RatesForCulture ratesForCulture;
        private final int productGroupId;
        private final List<Packaging> packaging;
        private double norm;
        private double area;
        private boolean isSelected;
        /**
         * -1 marks "not set yet"; getLiters replaces it on first read.
         */
        private double liters;
        private boolean firstStart;
        private double price;
        private boolean isComplect;

        public CalculatorProductItem(Product product,
                                     RatesForCulture ratesForCulture,
                                     int productGroupId,
                                     double area,
                                     List<Packaging> packaging,
                                     double norm,
                                     boolean isComplect) {
            this.product = product;
            this.ratesForCulture = ratesForCulture;
            this.productGroupId = productGroupId;
            this.area = area;
            this.packaging = packaging;
            this.norm = norm;
            this.isComplect = isComplect;
            firstStart = true;
            isSelected = false;
            liters = -1;
            price = 0;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getNorm() {
            return norm;
        }

        public void setNorm(double norm) {
            this.norm = norm;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public Product getProduct() {
            return product;
        }

        public int getProductGroupId() {
            return productGroupId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * On the first read with liters still -1, takes normMin from the rates; with no rates,
         * getMinimum returns 0, so liters becomes 0. The value is then cached: with normMin 1.5
         * every later call returns 1.5 until setLiters changes it, and setLiters(-1) makes the
         * next call work it out again.
         */
        public double getLiters() {
            if (liters == -1) {
                liters = ratesForCulture == null ?
                        getMinimum() :
                        ratesForCulture.getNormMin();
            }
            return liters;
        }

        public void setLiters(double liters) {
            this.liters = liters;
        }

        public boolean isFirstStart() {
            return firstStart;
        }

        public void setFirstStart(boolean firstStart) {
            this.firstStart = firstStart;
        }

        public RatesForCulture getRatesForCulture() {
            return ratesForCulture;
        }

        public List<Packaging> getPackaging() {
            return packaging;
        }

        public boolean isComplect() {
            return isComplect;
        }

        public void setComplect(boolean complect) {
            isComplect = complect;
        }

        /**
         * Builds the cart record from the current fields, mapping isComplect to 1 or 0.
         */
        public CalculatorCartModel toCartModel() {
            CalculatorCartModel item = new CalculatorCartModel();
            item.setProductId(product.getId());
            // getLiters runs before getLitersQuantity, which reads the raw field; this order makes
            // the -1 marker resolve first, so the quantity is never computed from -1.
            item.setLiters(getLiters());
            item.setArea(area);
            item.setNorm(norm);
            item.setPrice(price);
            item.setQuantityLiters(getLitersQuantity());
            item.setIsComplect(isComplect ? 1 : 0);
            return item;
        }

        /**
         * For group 33 liters is divided by 1000 and multiplied by norm and area: liters 500, norm
         * 2, area 10 gives 0.5 × 2 × 10 = 10. Any other group uses liters × area: 1.5 × 10 gives
         * 15.
         */
        private double getLitersQuantity() {
            if (productGroupId == 33) {
                return liters / 1000 * norm * area;
            } else {
                return liters * area;
            }
        }

        /**
         * With no rates for the culture, both the minimum and the maximum are 0.
         */
        public double getMinimum() {
            return ratesForCulture != null ? ratesForCulture.getNormMin() : 0;
        }

        public double getMaximum() {
            return ratesForCulture != null ? ratesForCulture.getNormMax() : 0;
        }

        /**
         * Unit name of the first packaging; an empty string when there is no packaging.
         */
        public String getPackagingUnit() {
            if (packaging == null || packaging.isEmpty()) return "";
            return packaging.get(0).getUnitName();
        }

        @Override
        public int getType() {
            return TYPE_PRODUCT;
        }
    }
}
