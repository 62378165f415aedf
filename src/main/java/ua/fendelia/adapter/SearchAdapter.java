/*
 * Shows parameter names as tappable rows and reports which Parameter was tapped. The adapter
 * itself is the one click listener for every row. On a tap it asks the RecyclerView passed to the
 * constructor for the row's layout position, then hands the parameter at that index to the
 * listener. update swaps in a whole new list and redraws every row.
 */
package ua.fendelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.fendelia.R;

/**
 * The list of names to pick a search parameter from; a tap hands the row's parameter to the
 * listener.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements View.OnClickListener {

    private List<Parameter> parameters;
    /**
     * Needed only to turn a tapped row view back into its adapter position.
     */
    private final RecyclerView recyclerView;
    private OnParameterClickListener listener;

    public SearchAdapter(List<Parameter> parameters, RecyclerView recyclerView) {
        this.parameters = parameters;
        this.recyclerView = recyclerView;
    }

    public void update(List<Parameter> parameters) {
        // The caller's list is kept by reference, not copied, so later changes to it show up the
        // next time rows are bound.
        this.parameters = parameters;
        notifyDataSetChanged();
    }

    public void setListener(OnParameterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_parameter, parent, false);
        // Rows are recycled, so the position is looked up at click time instead of being fixed
        // when the row is created.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(parameters.get(position).getName());
    }

    /**
     * A null list, as loadItemsWith can give, shows no rows.
     */
    @Override
    public int getItemCount() {
        return parameters != null ? parameters.size() : 0;
    }

    @Override
    public void onClick(View view) {
        int position = recyclerView.getChildLayoutPosition(view);
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onClick(parameters.get(position));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_search_parameter);
        }
    }

    public static class Parameter {
        private String name;

        public Parameter(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnParameterClickListener {
        void onClick(Parameter parameter);
    }
}
