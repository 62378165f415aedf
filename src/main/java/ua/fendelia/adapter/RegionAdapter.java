/*
 * Lists regions, optionally led by one main office contact row, and reports taps on each kind of
 * row through its own listener. The showMainOffice flag, set by update, decides whether position 0
 * is the office row, which shifts every region down by one. getItemViewType, onCreateViewHolder,
 * onBindViewHolder, getItemCount and onClick all apply the same rule. The regions must be set
 * through update before the list is laid out, since the item count reads them directly.
 */
package ua.fendelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.model.Contact;
import ua.fendelia.model.Region;

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private OnMainOfficeContactClickListener mainOfficeContactClickListener;
    private OnClickItemRegionListener regionListener;
    /**
     * View type codes for the office row and for region rows; only position 0 can be the office
     * row.
     */
    private static final int VIEW_TYPE_ITEM_MAIN_OFFICE = 1;
    private static final int VIEW_TYPE_ITEM_REGION = 2;

    private static final int MAIN_OFFICE_CONTACT_POSITION = 0;
    private Contact mainOfficeContact;
    private RecyclerView recyclerView;

    private List<Region> regions;

    /**
     * Starts true, so the office row shows until update says otherwise.
     */
    private boolean showMainOffice = true;


    public RegionAdapter(Contact mainOfficeContact, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.mainOfficeContact = mainOfficeContact;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is checked again here, so that with the office row hidden every holder is a
        // region row.
        if (viewType == VIEW_TYPE_ITEM_MAIN_OFFICE && showMainOffice) {
            View layoutContactRegionList = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_main_office_region_list, parent, false);
            layoutContactRegionList.setOnClickListener(this);
            return new MainOfficeViewHolder(layoutContactRegionList);
        } else {
            View layoutRegionList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_region_list, parent, false);
            layoutRegionList.setOnClickListener(this);
            return new RegionViewHolder(layoutRegionList);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_ITEM_MAIN_OFFICE && showMainOffice) {
            ((MainOfficeViewHolder) holder).contact.setText(mainOfficeContact.getName());
        } else {
            // With the office row shown, position 2 maps to regions.get(1); with it hidden,
            // position 2 maps to regions.get(2).
            int positionForRegion = this.showMainOffice ? position - 1 : position;
            ((RegionViewHolder) holder).region.setText(regions.get(positionForRegion).getName());
        }
    }

    @Override
    public int getItemCount() {
        // Three regions give four rows with the office row and three without it.
        return this.showMainOffice ? regions.size() + 1 : regions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (position == MAIN_OFFICE_CONTACT_POSITION && showMainOffice) ? VIEW_TYPE_ITEM_MAIN_OFFICE : VIEW_TYPE_ITEM_REGION;
    }

    @Override
    public void onClick(View view) {
        int itemPosition = recyclerView.getChildLayoutPosition(view);
        // The office listener fires only for row 0, only while that row is shown and only if a
        // listener is set.
        if (itemPosition == MAIN_OFFICE_CONTACT_POSITION && mainOfficeContactClickListener != null && showMainOffice) {
            mainOfficeContactClickListener.onClick(mainOfficeContact);
        } else {
            if (regionListener != null) {
                int positionForRegion = this.showMainOffice ? itemPosition - 1 : itemPosition;
                // The listener gets the raw row position, which counts the office row, together
                // with the region after the shift. Tapping row 2 with the office shown passes
                // index 2 and regions.get(1).
                regionListener.onClick(itemPosition, regions.get(positionForRegion));
            }
        }
    }

    public void setMainOfficeContactClickListener(OnMainOfficeContactClickListener mainOfficeContactClickListener) {
        this.mainOfficeContactClickListener = mainOfficeContactClickListener;
    }

    public void setRegionListener(OnClickItemRegionListener listener) {
        this.regionListener = listener;
    }

    /**
     * Sets the regions and the flag together and redraws every row, since the flag changes how
     * positions map to regions.
     */
    public void update(List<Region> regions, boolean showMainOffice) {
        this.regions = regions;
        this.showMainOffice = showMainOffice;
        notifyDataSetChanged();
    }

    /**
     * Holder for the office row; its text shows the main office contact's name.
     */
    static class MainOfficeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_contact_region_list)
        TextView contact;

        MainOfficeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a region row; its text shows the region's name.
     */
    static class RegionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_contact_region_list)
        TextView region;

        RegionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * index is the adapter row position, which is not the index in the region list while the
     * office row is shown.
     */
    public interface OnClickItemRegionListener {
        void onClick(int index, Region region);
    }

    /**
     * Receives the main office contact when its row is tapped.
     */
    public interface OnMainOfficeContactClickListener {
        void onClick(Contact contact);
    }
}
