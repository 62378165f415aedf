/*
 * Shows one region's contacts in a RecyclerView, with a single header row carrying the region name
 * inserted among them. The constructor counts contacts whose sort order is 1 or 2 and uses that
 * count as the header's adapter position. getItemViewType, onBindViewHolder and onClick then shift
 * positions past the header by one to reach the right contact. Contact rows share this adapter as
 * their click listener, which resolves the tapped row and hands its contact to the registered
 * listener.
 */
package ua.fendelia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.model.Contact;
import ua.fendelia.utils.ImagePathBuilder;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = "ContactAdapter";
    private final static int VIEW_TYPE_ITEM_HEADER = 2;
    private final static int VIEW_TYPE_ITEM_CONTACT = 1;

    private List<Contact> contacts;
    private final RecyclerView recyclerView;
    private String regionName;
    /**
     * Adapter position of the header row. It starts at 0 and is raised only by moveHeader during
     * construction, so it does not follow later changes to the list.
     */
    private int headerPosition;

    private OnRegionClickItemListener listener;
    private Context context;

    public ContactAdapter(@NonNull List<Contact> contacts, @NonNull String regionName, RecyclerView recyclerView, Context activity) {
        this.recyclerView = recyclerView;
        this.regionName = regionName;
        this.contacts = contacts;
        this.context = activity;

        // This has to run before the adapter is attached, since getItemViewType reads
        // headerPosition for every row.
        moveHeader(contacts);
    }

    private void moveHeader(@NonNull List<Contact> contacts) {
        for (Contact contact : contacts) {
            // For sort orders 1, 2, 1, 3 this adds up to 3, which puts the header at position 3,
            // after three contact rows.
            if (contact.getSortOrder() == 1 || contact.getSortOrder() == 2) {
                headerPosition++;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_CONTACT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_contact, parent, false);
            // Only contact rows get the click listener, so taps on the header row go nowhere.
            view.setOnClickListener(this);
            return new RegionViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_region_header, parent, false);
            return new RegionHeaderViewHolder(view);
        }
        return  null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no contacts the count is still 1 and the header sits at position 0, but it is left
        // unbound and keeps its layout's text.
        if (contacts.size() == 0) {
            return;
        }
        if (holder.getItemViewType() == VIEW_TYPE_ITEM_CONTACT) {
            RegionViewHolder viewHolder = (RegionViewHolder) holder;
            // Maps adapter position back to list index: with headerPosition 2, positions 0 and 1
            // read contacts 0 and 1, position 2 is the header, and position 3 reads contact 2.
            Contact contact = contacts.get(position > headerPosition ? position - 1 : position);
            String text = contact.getSpecialization();
            viewHolder.specialization.setText(text);
            viewHolder.name.setText(contact.getName());
            viewHolder.phone.setText(contact.getPhone());
            viewHolder.email.setText(contact.getEmail());
            String path = ImagePathBuilder.buildContactPicPath(contact.getPhoto());

            // An empty path skips loading and clears the image a recycled row showed before.
            if (!path.isEmpty()) {
                Log.d(TAG, "onBindViewHolder: " + path);
                Picasso.with(context)
                        .load(path)
                        .into(viewHolder.image);
            } else {
                Picasso.with(context).cancelRequest(viewHolder.image);
                viewHolder.image.setImageDrawable(null);
            }

        } else if (holder.getItemViewType() == VIEW_TYPE_ITEM_HEADER){
            ((RegionHeaderViewHolder) holder).region.setText(regionName);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly one position is the header; every other position is a contact row.
        return position == headerPosition ? VIEW_TYPE_ITEM_HEADER : VIEW_TYPE_ITEM_CONTACT;
    }

    @Override
    public int getItemCount() {
        // The one extra row is the header.
        return contacts.size() + 1;
    }

    @Override
    public void onClick(View view) {
        // Layout position of the clicked row view, read from the RecyclerView given at
        // construction.
        int position = recyclerView.getChildLayoutPosition(view);
        if (listener != null) {
            // Contact rows never sit at headerPosition, so this test picks the same index as
            // binding does. The listener receives the raw adapter position, with the header
            // counted.
            listener.onClick(position, contacts.get(position <= headerPosition ? position : position -1));
        }
    }


    /**
     * Replaces any earlier listener; with null, clicks are ignored.
     */
    public void setOnRegionClickListener(OnRegionClickItemListener listener) {
        this.listener = listener;
    }

    static class RegionHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_region_header) TextView region;

        RegionHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_contact_specialization) TextView specialization;
        @BindView(R.id.txt_contact_name) TextView name;
        @BindView(R.id.txt_contact_phone) TextView phone;
        @BindView(R.id.txt_contact_email) TextView email;
        @BindView(R.id.img_contact_image) ImageView image;

        RegionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the adapter position of the tapped row, header included, and the contact shown
     * there.
     */
    public interface OnRegionClickItemListener {
        void onClick(int position, Contact contactModel);
    }
}
