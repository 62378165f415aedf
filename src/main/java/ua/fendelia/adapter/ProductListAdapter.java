/*
 * Lists products as rows with a name, a picture and a short description, and feeds a fast scroller
 * the first letter of each product's name. update stores the list, fills a
 * position-to-first-letter map and redraws the rows. Binding colors the name by the product's
 * group, loads the picture with Picasso and sets the list description. One click listener serves
 * all rows and maps the tapped view back to a position through the stored RecyclerView, so that
 * RecyclerView must be the one this adapter is attached to.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.viethoa.RecyclerViewFastScroller;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ua.fendelia.R;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.ImagePathBuilder;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> implements View.OnClickListener, RecyclerViewFastScroller.BubbleTextGetter {
    private static final String TAG = "ProductListAdapter";

    private Context context;
    private OnClickItemProductListener listener;
    private RecyclerView recyclerView;
    private List<Product> products;

    /**
     * Maps each list position to the first character of that product's name; update fills it and
     * the fast scroller bubble reads it.
     */
    private Map<Integer, String> mapFirstCharOfName = new LinkedHashMap<>();

    /**
     * Position most recently asked for by the bubble; starts at 0.
     */
    private int lastPosition;


    public ProductListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }


    /**
     * update runs before the view fields are set; it touches only the list, the letter map and
     * change notification.
     */
    public ProductListAdapter(RecyclerView recyclerView, List<Product> products) {
        update(products);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();

    }

    public void update(List<Product> products) {
        this.products = products;
        // Each product needs a name of at least one character, since substring(0, 1) is taken for
        // every entry.
        for (int i = 0; i < this.products.size(); i++) {
            Product product = this.products.get(i);
            mapFirstCharOfName.put(i, product.getName().substring(0, 1));
        }
        notifyDataSetChanged();
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutRegionList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list, parent, false);
        // The adapter itself listens to every row, so onClick has to work out which row was
        // tapped.
        layoutRegionList.setOnClickListener(this);
        return new ViewHolder(layoutRegionList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = products.get(position);
        holder.product = product;
        holder.name.setText(product.getName());
        // A new repository looks up the group on each bind; if no group is found, the text color
        // is left as it is.
        ProductGroup group = new ProductRepository(new ProductsLocalDataSourceImp()).getGroupBy(product);
        if (group != null) {
            holder.name.setTextColor(context.getResources().getColor(ProductGroupColorContract.getColor(group)));
        }
        String path = ImagePathBuilder.bulidProductPicture(product.getPicture());
        // An empty path means the product has no picture, so the placeholder is loaded directly;
        // otherwise the placeholder appears only if loading fails.
        if (!path.isEmpty()) {
            Log.d(TAG, "onBindViewHolder: path - " + path);

            Picasso.with(context).load(path).error(R.drawable.ic_noimage).into(holder.image);

        } else {
            Picasso.with(context).load(R.drawable.ic_noimage).into(holder.image);

        }

        holder.description.setText(product.getListDescription());
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public void onClick(View view) {

        // The tapped row's layout position serves both as the index given to the listener and as
        // the index of the product.
        int itemPosition = recyclerView.getChildLayoutPosition(view);
        if (listener != null) {
            listener.onClick(itemPosition, products.get(itemPosition));
        }
    }

    public void setListener(OnClickItemProductListener listener) {
        this.listener = listener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {

        // Returns the letter only when the position changes; asking again for the same position
        // gives null. Since lastPosition starts at 0, a first request for position 0 also gives
        // null, and requests for 3 and then 3 give product 3's letter and then null.
        if (lastPosition != pos) {
            lastPosition = pos;
            return mapFirstCharOfName.get(pos);
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_product)
        ImageView image;
        @BindView(R.id.txt_item_product_name)
        TextView name;
        @BindView(R.id.txt_item_product_description)
        TextView description;
        /**
         * Product last bound to this row.
         */
        Product product;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickItemProductListener {
        void onClick(int index, Product product);
    }
}
