/*
 * Shows every culture from CultureRepository as a list of names with pictures and opens the
 * culture detail when one is tapped. setupRecycleView runs before navigationManager is assigned in
 * onViewCreated. This works because the manager is only read inside the click listener, which
 * cannot fire until later. The toolbar title goes through the activity's OnChangeToolbar
 * interface: first the safe-cultures title, then the name of each tapped item.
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
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class CultureListFragment extends BaseFragment {

    @BindView(R.id.recycle_view_culture_list)
    RecyclerView cultureList;
    private NavigationManager navigationManager;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cultures_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycleView();
        // Built over the fragment manager this fragment belongs to, so detail screens open in the
        // same manager that holds this list.
        navigationManager = new NavigationManager(getFragmentManager());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        ((OnChangeToolbar) getActivity()).change(getString(R.string.title_safe_cultures));
        toolbar = getActivity().findViewById(R.id.toolbar_container);
    }

    private void setupRecycleView() {
        cultureList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        cultureList.setLayoutManager(layoutManager);
        List<CommonItem> items = new ArrayList<>();
        // itemsTemp is kept for the click listener, which maps an adapter position back into it;
        // this works because exactly one CommonItem is added per culture, in the same order.
        List<Culture> itemsTemp = CultureRepository.getList();
        for (Culture culture : itemsTemp) {
            // The picture field becomes a path through ImagePathBuilder, matching the Type.PATH
            // the adapter is given below.
            items.add(new CommonItem(culture.getName(), ImagePathBuilder.buildCulturePicture(culture.getPicture())));
        }
        CommonListAdapter adapter = new CommonListAdapter(items, cultureList, true, CommonListAdapter.Type.PATH, false, false);
        adapter.setOnCLickItemListener((position, item) -> {
            // Navigates with the full Culture from the repository list, not the display item,
            // which holds only a name and path.
            navigationManager.goToCultureDetail(itemsTemp.get(position));
            ((OnChangeToolbar) getActivity()).change(item.getName());
        });
        cultureList.setAdapter(adapter);
    }

}
