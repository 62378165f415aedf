/*
 * Shows a list of products in grow stage as RecyclerView rows, each with the product name and
 * dose, a comment text, and a background tinted by the product's group. onCreateViewHolder
 * inflates the row layout, and the nested ViewHolder binds its two text views. onBindViewHolder
 * then fills them from the item at the same position. The adapter keeps the caller's list itself,
 * so getItemCount and later binds see any change made to that list or through getProducts.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.model.ProductInGrowStage;
import ua.fendelia.model.contact.ProductGroupColorContract;

public class SchemaDialogProductsAdapter extends RecyclerView.Adapter<SchemaDialogProductsAdapter.ViewHolder> {

    private static final String TAG = "SchemaDialogProductsAda";
    private List<ProductInGrowStage> products;
    private Context context;

    public SchemaDialogProductsAdapter(List<ProductInGrowStage> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schema_dialog_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: ");
        holder.vermin.setText(products.get(position).getCommentForVermin());
        holder.name.setText(products.get(position).getProduct().getName() + " " + products.get(position).getDoze());

        // Each bind builds a fresh repository over the local data source to look up the product's
        // group. ProductGroupColorContract maps that group to a color resource id.
        int color = ProductGroupColorContract.getColor(new ProductRepository(new ProductsLocalDataSourceImp())
                .getGroupBy(products.get(position).getProduct()));
        // ContextCompat turns the resource id into a color, and SRC_IN paints the background
        // drawable in that color while keeping its shape.
        holder.name.getBackground().setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    public List<ProductInGrowStage> getProducts() {
        return products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_schema_dialog_product_name)
        TextView name;

        @BindView(R.id.txt_schema_dialog_diseases)
        TextView vermin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
