/*
 * Lists distributors in a RecyclerView, one row per list entry, in list order. Every row view uses
 * this adapter as its click listener. onClick asks the RecyclerView passed at construction for the
 * row's layout position, then gives that position and the distributor at the same index to the
 * registered listener.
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
import ua.fendelia.model.Distributor;

public class DistributorAdapter extends RecyclerView.Adapter<DistributorAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Used only to turn a clicked row view back into its position.
     */
    private final RecyclerView recycleView;
    private OnClickItemListener listener;
    private List<Distributor> distributors;

    public DistributorAdapter(List<Distributor> distributors, RecyclerView recycleView) {

        this.recycleView = recycleView;
        this.distributors = distributors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_distributor, parent, false);

        // Set once per created view, so recycled rows keep the listener without it being set
        // again.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position equals list index here because there are no extra rows.
        Distributor distributor = distributors.get(position);
        holder.name.setText(distributor.getName());
        holder.address.setText(distributor.getAddress());
        // The site text is cleared when absent, so a recycled row does not keep the previous
        // distributor's site.
        if (distributor.getSite() != null && !distributor.getSite().isEmpty()) {
            holder.site.setText(distributor.getSite());
        } else {
            holder.site.setText("");
        }
        holder.phone.setText(distributor.getPhone());
        holder.email.setText(distributor.getEmail());
    }

    @Override
    public int getItemCount() {
        return distributors.size();
    }

    @Override
    public void onClick(View view) {
        int position = recycleView.getChildLayoutPosition(view);
        if (listener != null) {
            // Clicks made before a listener is set are dropped.
            listener.onClick(position, distributors.get(position));
        }
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_distributor_name) TextView name;
        @BindView(R.id.txt_distributor_address) TextView address;
        @BindView(R.id.txt_distributor_site) TextView site;
        @BindView(R.id.txt_distributor_phone) TextView phone;
        @BindView(R.id.txt_distributor_email) TextView email;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickItemListener {
        void onClick(int position, Distributor distributor);
    }
}
