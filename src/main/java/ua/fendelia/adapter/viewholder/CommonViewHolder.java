/*
 * Row holder for a simple list entry with a name, an image, a divider and a disclosure arrow.
 * ButterKnife fills the four public fields from the item view in the constructor, so callers set
 * them directly when binding.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_item_common_name) public TextView name;
    @BindView(R.id.img_item_common) public ImageView image;
    @BindView(R.id.divider) public View divider;
    @BindView(R.id.img_btn_disclosure_arrow) public ImageView arrow;

    public CommonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
