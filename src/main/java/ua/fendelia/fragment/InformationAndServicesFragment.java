/*
 * Builds a screen with two lists, services and information. Each list is a CommonListAdapter over
 * hand-built CommonItem entries that carry an id, a title string and a drawable. onViewCreated
 * takes the NavigationManager from the host activity, which must be a ContainerActivity, sets the
 * title, then fills both RecyclerViews. A tap is dispatched by the item's id. Service entries open
 * the weather map or the cultures list. Information entries call goToInfoDetail with a fixed array
 * of drawable ids.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.CommonListAdapter;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.view.Toolbar;

public class InformationAndServicesFragment extends BaseFragment {

    @SuppressWarnings("unused")
    public static final int ID_ABOUNT_COMPANY = 1;
    /**
     * Ids only need to be distinct within one list, because each list has its own click handler. A
     * value such as 1 can appear in both lists without clashing.
     */
    public static final int ID_METEO = 0;
    public static final int ID_POLE_ONLINE = 1;
    public static final int ID_PREPARING_MIXTURE = 2;
    public static final int ID_PACKAGING = 3;
    public static final int ID_SAFE_USE = 4;

    @BindView(R.id.rvServices)
    RecyclerView rvServices;

    @BindView(R.id.rvInformation)
    RecyclerView rvInfo;

    Toolbar toolbar;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    private NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_and_services, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        ContainerActivity activity = (ContainerActivity) getActivity();
        navigationManager = activity.getNavigationManager();
        toolbar = getActivity().findViewById(R.id.toolbar_container);
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        // navigationManager is assigned before the lists are built, so it is set before any click
        // handler can run.
        changeTitle(activity);
        setupRecyclerServicesView();
        setupInformationRecyclerView();
    }

    private void setupRecyclerServicesView() {
        rvServices.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that its own size does not depend on the adapter's content, which
        // suits a list filled once here.
        rvServices.setHasFixedSize(true);
        List<CommonItem> listServices = new ArrayList<>();
        listServices.add(new CommonItem(ID_METEO, getString(R.string.title_weather), R.drawable.ic_menu_weather));
        listServices.add(new CommonItem(ID_POLE_ONLINE, getString(R.string.pole_online), R.drawable.ic_menu_nformation_and_services));

        // Built with the same constructor arguments as the information list, so both lists render
        // alike.
        CommonListAdapter servicesAdapter = new CommonListAdapter(listServices, rvServices, true, CommonListAdapter.Type.RES, false, true);
        // The handler compares the item's id, not the row position, so reordering entries does not
        // change which screen opens.
        servicesAdapter.setOnCLickItemListener((position, item) -> {
            if (item.getId() == ID_METEO) {
                navigationManager.goToWeatherMapFragment();
            } else if (item.getId() == ID_POLE_ONLINE) {
                navigationManager.goToCulturesPoleOnlineList();
            }

        });
        rvServices.setAdapter(servicesAdapter);
    }

    private void setupInformationRecyclerView() {
        rvInfo.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvInfo.setLayoutManager(linearLayoutManager);
        List<CommonItem> listInfo = new ArrayList<>();
        listInfo.add(new CommonItem(ID_ABOUNT_COMPANY, getString(R.string.about_company), R.drawable.ic_info_about_company));
        listInfo.add(new CommonItem(ID_PREPARING_MIXTURE, getString(R.string.preparing_mixture), R.drawable.ic_info_preparing_mixture));
        listInfo.add(new CommonItem(ID_PACKAGING, getString(R.string.item_boxing), R.drawable.ic_info_packaging));
        listInfo.add(new CommonItem(ID_SAFE_USE, getString(R.string.item_safe_use), R.drawable.ic_info_safe_use));

        CommonListAdapter infoAdapter = new CommonListAdapter(listInfo, rvInfo, true, CommonListAdapter.Type.RES, false, true);
        infoAdapter.setOnCLickItemListener((position, item) -> {
            // Each branch passes its own drawable array, in the order the slices should appear.
            // Preparing mixture sends five ids, packaging four, and the other two entries three
            // each.
            if (item.getId() == ID_ABOUNT_COMPANY) {
                navigationManager.goToInfoDetail(R.string.title_info, new int[]{R.drawable.info_slice1_1, R.drawable.info_slice1_2,
                        R.drawable.info_slice1_3});
            } else if (item.getId() == ID_PREPARING_MIXTURE) {
                navigationManager.goToInfoDetail(R.string.title_info, new int[]{R.drawable.info_slice2_1, R.drawable.info_slice2_2,
                        R.drawable.info_slice2_3, R.drawable.info_slice2_4, R.drawable.info_slice2_5});
            } else if (item.getId() == ID_PACKAGING) {
                navigationManager.goToInfoDetail(R.string.title_info, new int[]{R.drawable.info_slice3_1, R.drawable.info_slice3_2,
                        R.drawable.info_slice3_3, R.drawable.info_slice3_4});
            } else if (item.getId() == ID_SAFE_USE) {
                navigationManager.goToInfoDetail(R.string.title_info, new int[]{R.drawable.info_slice4_1, R.drawable.info_slice4_2,
                        R.drawable.info_slice4_3});
            }
        });
        rvInfo.setAdapter(infoAdapter);
    }

    /**
     * Sets the activity's toolbar title through ContainerActivity.change.
     */
    private void changeTitle(ContainerActivity activity) {
        activity.change(getString(R.string.title_services));
    }

}
