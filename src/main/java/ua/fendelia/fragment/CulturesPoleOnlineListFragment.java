/*
 * Lists the cultures from CultureRepository, leaving out those in PoleCulturesIdContract's
 * invisible set, and opens the field list for the tapped culture. Unlike CultureListFragment, each
 * CommonItem carries the culture id and image path. The click handler therefore reads everything
 * from the item and never indexes back into the repository list. The toolbar title is set through
 * OnChangeToolbar, to the fields-online title at start and to the tapped culture's name.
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

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.CommonListAdapter;
import ua.fendelia.data.source.CultureRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.utils.PoleCulturesIdContract;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class CulturesPoleOnlineListFragment extends BaseFragment {

    @BindView(R.id.recycle_view_culture_pole_online_list)
    RecyclerView cultureList;
    private NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cultures_pole_online_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
        // Assigned after setupRecycleView, which is fine because only the click listener reads it.
        navigationManager = new NavigationManager(getFragmentManager());
        ((OnChangeToolbar) getActivity()).change(getString(R.string.title_fields_online));
    }

    private void setupRecycleView() {
        cultureList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        cultureList.setLayoutManager(layoutManager);
        List<CommonItem> items = new ArrayList<>();
        List<Culture> itemsTemp = CultureRepository.getList();
        for (Culture culture : itemsTemp) {
            // Filtering shifts positions: if the second culture is hidden, the third one sits at
            // adapter position 1, which is why the id travels inside the item instead.
            if (!PoleCulturesIdContract.containsInInvisibleCultures(culture.getId())) {
                items.add(new CommonItem(culture.getId(), culture.getName(), ImagePathBuilder.buildCulturePicture(culture.getPicture())));
            }
        }
        CommonListAdapter adapter = new CommonListAdapter(items, cultureList, true, CommonListAdapter.Type.PATH, false, false);
        adapter.setOnCLickItemListener((position, item) -> {
            // Reuses the path built above rather than rebuilding it from the culture.
            navigationManager.goToFieldList(item.getId(), item.getImagePath());
            ((OnChangeToolbar) getActivity()).change(item.getName());
        });
        cultureList.setAdapter(adapter);
    }

}
