/*
 * Shows a group header row in the calculator list: the group's title and a divider line, both in
 * the color that ProductGroupColorContract gives for the group. The constructor finds the two
 * views once. bind reads the group from the header item each time the row is shown, so a recycled
 * header is fully redrawn.
 */
package ua.fendelia.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ua.fendelia.R;
import ua.fendelia.adapter.CalculatorProductListAdapter;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.contact.ProductGroupColorContract;

public class CalculatorHeaderViewHolder extends RecyclerView.ViewHolder {

    private static final int FUGMICIDES_ID = 0;
    private TextView tvProductGroupName;
    private View vDivider;

    public CalculatorHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        initialize();
    }

    private void initialize(){
        tvProductGroupName = itemView.findViewById(R.id.tvProductGroupName);
        vDivider = itemView.findViewById(R.id.vDivider);
    }

    public void bind(CalculatorProductListAdapter.CalculatorProductHeader productHeader){

        ProductGroup productGroup = productHeader.getProductGroup();

        vDivider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ProductGroupColorContract.getColor(productGroup)));

        // Only the group with id 33 takes its title from the header's protType; every other group
        // shows its own name.
        if(productHeader.getProductGroup().getId() == 33){
            tvProductGroupName.setText(getHeaderForProts(productHeader.getProtType()));
        }else {
            tvProductGroupName.setText(productGroup.getName());
        }
        tvProductGroupName.setTextColor(ContextCompat.getColor(itemView.getContext(),ProductGroupColorContract.getColor(productGroup)));
    }

    /**
     * Type 0 (FUGMICIDES_ID) gives the product_group_fugnicides string, and any other value gives
     * product_group_insecids.
     */
    private String getHeaderForProts(int type){
        if(type == FUGMICIDES_ID) return itemView.getContext().getString(R.string.product_group_fugnicides);
        else return itemView.getContext().getString(R.string.product_group_insecids);
    }
}
