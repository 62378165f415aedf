/*
 * Displays fields in a RecyclerView, each row showing the name, description and creation date plus
 * one shared image. The adapter works directly on the list it was given. clear and replace change
 * that list and then redraw every row, and getItems hands out the same list.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.MaskTransformation;

import ua.fendelia.R;
import ua.fendelia.data.source.remote.rest.model.Field;

public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.ViewHolder> {

    List<Field> items;
    Context context;
    /**
     * One image path used for every row, not a picture per field.
     */
    String imagePath;

    public FieldAdapter(Context context, List<Field> fields, String imagePath) {
        this.items = fields;
        this.imagePath = imagePath;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pole_online, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Field field = items.get(position);
        viewHolder.txtTitle.setText(field.getName());
        viewHolder.txtText.setText(field.getDescription());
        viewHolder.txtDate.setText(field.getDateCreate());
        // With a null or empty path no load is started.
        if (imagePath != null && !imagePath.isEmpty()) {
            Picasso.with(context)
                    .load(imagePath)
                    .transform(new MaskTransformation(context, R.drawable.ic_mask_common_item))
                    .fit()
                    .into(viewHolder.imgCulture);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list; changes made through it are not reported to the RecyclerView.
     */
    public List<Field> getItems() {
        return items;
    }

    public void clear() {
        // This also empties the list the caller passed to the constructor, since it is the same
        // object.
        items.clear();
        notifyDataSetChanged();
    }

    public void replace(List<Field> fields) {
        items.clear();
        // The given elements are copied into the adapter's own list, which keeps that list's
        // identity.
        items.addAll(new ArrayList<>(fields));
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView txtTitle;
        @BindView(R.id.previewTextView)
        TextView txtText;
        @BindView(R.id.dateTextView)
        TextView txtDate;
        @BindView(R.id.photoCultureImageView)
        ImageView imgCulture;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
