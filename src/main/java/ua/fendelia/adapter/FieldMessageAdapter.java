/*
 * Lists field messages in a RecyclerView, each row showing the author, an HTML preview, the
 * publish date, the view count and a shared masked image. The message list passed in is used
 * directly, so clear and replace change it in place and redraw all rows afterwards.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.text.Html;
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
import ua.fendelia.data.source.remote.rest.model.FieldMessage;

public class FieldMessageAdapter extends RecyclerView.Adapter<FieldMessageAdapter.ViewHolder> {

    List<FieldMessage> items;
    String imagePath;
    Context context;

    public FieldMessageAdapter(Context ctx, List<FieldMessage> list, String imagePath) {
        this.items = list;
        this.context = ctx;
        this.imagePath = imagePath;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FieldMessage fieldMessage = items.get(position);
        holder.txtAuthor.setText(fieldMessage.getAuthor_name());
        // The preview is parsed as HTML, so tags in it render as styled text instead of showing
        // literally.
        holder.txtText.setText(Html.fromHtml(fieldMessage.getPreview_text()));
        holder.txtDate.setText(fieldMessage.getDate_publish());
        // The view count is formatted into a string resource that takes it as an argument.
        holder.viewCountTextView.setText(context.getString(R.string.view_count_string, fieldMessage.getViews()));


        // A null or empty image path skips loading entirely.
        if (imagePath != null && !imagePath.isEmpty()) {
            Picasso.with(context)
                    .load(imagePath)
                    .transform(new MaskTransformation(context, R.drawable.ic_mask_common_item))
                    .fit()
                    .into(holder.imgCulture);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Hands out the live list; edits made through it do not notify the RecyclerView.
     */
    public List<FieldMessage> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void replace(List<FieldMessage> list) {
        // clear() already notifies once, so replace causes two full redraws: one with no items and
        // one with the new items.
        clear();
        items.addAll(new ArrayList<>(list));
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.previewTextView) TextView txtText;
         @BindView(R.id.authorTextView) TextView txtAuthor;
         @BindView(R.id.dateTextView) TextView txtDate;
         @BindView(R.id.photoCultureImageView) ImageView imgCulture;
         @BindView(R.id.view_count_text_view) TextView viewCountTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
