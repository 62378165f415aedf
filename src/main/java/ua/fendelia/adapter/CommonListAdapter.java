/*
 * Shows CommonItem rows with a name and an image, inflating the big or the normal row layout. Type
 * decides how the image loads: PATH loads the path with Picasso, RES prefers a drawable resource
 * and falls back to the path, and MASKED loads the path through a mask transformation with a fixed
 * drawable when there is no path. The adapter is the click listener for every row; it turns the
 * clicked view into a position through the RecyclerView given to the constructor and passes the
 * position and item to OnClickItemListener.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import jp.wasabeef.picasso.transformations.MaskTransformation;

import ua.fendelia.R;
import ua.fendelia.adapter.viewholder.CommonViewHolder;
import ua.fendelia.model.CommonItem;
import ua.fendelia.utils.SorterLanguageIntensive;

public class CommonListAdapter extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener {

    private final static String TAG = "CommonListAdapter";

    private List<CommonItem> commonItems;
    private RecyclerView recyclerView;
    private OnClickItemListener listener;
    private Context context;
    private boolean showDividerAndArrow;
    private Type type;

    private boolean isBig;

    /**
     * recyclerView must not be null, since the context and click positions come from it; sorting
     * reorders the caller's list in place.
     */
    public CommonListAdapter(@NonNull List<CommonItem> commonItems, RecyclerView recyclerView, boolean needShowDividerAndArrow, Type type, boolean needSorted, boolean isBig) {
        if (needSorted) {
            sort(commonItems);
        } else {
            this.commonItems = commonItems;
        }
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
        showDividerAndArrow = needShowDividerAndArrow;
        this.type = type;
        this.isBig = isBig;
    }

    private void sort(List<CommonItem> commonItems) {
        for (CommonItem item : commonItems)
            Log.d(TAG, "sort: -->>" + item.toString());

        SorterLanguageIntensive.getCollator();
        // Orders by String.compareTo, which compares UTF-16 code units, so "Zeta" sorts before
        // "alpha".
        Collections.sort(commonItems, (object1, object2) -> object1.getName().compareTo(object2.getName()));
        this.commonItems = commonItems;

        for (CommonItem item : this.commonItems)
            Log.d(TAG, "sort2: -->>" + item.toString());
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<CommonItem> newCommonItems) {
        this.commonItems = newCommonItems;
        notifyDataSetChanged();
    }

    public void setOnCLickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isBig)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_big, parent, false);
        else view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common, parent, false);
        // The adapter itself handles clicks for all rows; see onClick for how the position is
        // found.
        view.setOnClickListener(this);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The flag is fixed for the adapter's life, so a hidden arrow never needs to be shown
        // again on a recycled view.
        if (!showDividerAndArrow) {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.arrow.setVisibility(View.INVISIBLE);
        }

        Log.d("culture", commonItems.get(position).toString());
        holder.name.setText(commonItems.get(position).getName());

        final String path = commonItems.get(position).getImagePath();

        // PATH loads only a non-empty path; otherwise the view keeps whatever image it already
        // has.
        if (type == Type.PATH && path != null && !path.isEmpty()) {
            Picasso.with(context).load(path).into(holder.image);
        } else if (type == Type.RES) {
            // Drawable 0 means no resource, so the image path, when there is one, is loaded instead.
            if (commonItems.get(position).getDrawableRes() != 0)
                holder.image.setImageDrawable(AppCompatResources.getDrawable(context, commonItems.get(position).getDrawableRes()));
            else if (path != null && !path.isEmpty())
                Picasso.with(context)
                        .load(commonItems.get(position).getImagePath())
                        .into(holder.image);
            Log.d(TAG, "onBindViewHolder: " + commonItems.get(position).getDrawableRes());
        } else if (type == Type.MASKED) {
            Log.d(TAG, "onBindViewHolder: image - " + path);
            if (path != null && !path.isEmpty()) {
                Picasso.with(context)
                        .load(path)
                        .transform(new MaskTransformation(context, R.drawable.ic_mask_common_item))
                        .fit()
                        .into(holder.image);
            } else {
                Picasso.with(context).load(R.drawable.ic_complex_safe).into(holder.image);
            }

        }

        // Only the last row shows its divider, whatever showDividerAndArrow says: with 5 items
        // only position 4.
        if (position == getItemCount() - 1)
            holder.divider.setVisibility(View.VISIBLE);
        else
            holder.divider.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        // commonItems must not be null; there is no null check here.
        return commonItems.size();
    }

    @Override
    public void onClick(View view) {
        // Takes the layout position of the clicked row; with no listener set, the click is
        // ignored.
        final int position = recyclerView.getChildLayoutPosition(view);
        if (listener != null) {
            listener.onClick(position, commonItems.get(position));
        }
    }

    public CommonItem getItem(int position) {
        return commonItems.get(position);
    }

    /**
     * Chooses the image loading branch in onBindViewHolder; it is fixed when the adapter is built.
     */
    public enum Type {
        MASKED, RES, PATH
    }

    public interface OnClickItemListener {
        void onClick(int position, CommonItem item);
    }
}
