/*
 * Base class for screens that show a single list of CommonItem rows. Subclasses supply the rows
 * through getItems. This class inflates the shared list layout, binds the RecyclerView and
 * attaches a CommonListAdapter built from those rows in onViewCreated. addOnClickItemListener
 * forwards to that adapter, so it works only after onViewCreated has run; before that the adapter
 * field is null.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.CommonListAdapter;
import ua.fendelia.model.CommonItem;

abstract public class ListFragment extends ColoredToolbarFragment {

    @BindView(R.id.rv_common_list)
    RecyclerView recycleView;

    private CommonListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
    }

    private void setupRecycleView() {
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getItems is called once per view creation, so a subclass must have its rows ready by
        // onViewCreated.
        adapter = new CommonListAdapter(getItems(), recycleView, true, CommonListAdapter.Type.MASKED, true, false);
        recycleView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's listener rather than adding a second one.
     */
    public void addOnClickItemListener(CommonListAdapter.OnClickItemListener listener){
        adapter.setOnCLickItemListener(listener);
    }

    public abstract List<CommonItem> getItems();
}
