package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.RegionAdapter;
import ua.fendelia.data.source.ContactsRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Contact;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.view.MapContactView;

/**
 * The region map over the list of regions, with the main office on top. Touching the map narrows
 * the list to the regions of the touched area; a region opens its contacts, the main office its
 * card.
 */
public class ContactListFragment extends BaseFragment {

    private NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because goToContactDetail uses it outside this method.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        ((ContainerActivity) getActivity()).change(getString(R.string.toolbar_text_contact));

        // May be null. The adapter gets it either way, and the flag passed to update decides
        // whether its row appears.
        Contact mainOffice = ContactsRepository.getMainOfficeContact();
        RecyclerView rvRegions = view.findViewById(R.id.rv_regions);
        rvRegions.setLayoutManager(new LinearLayoutManager(getContext()));
        RegionAdapter regionAdapter = new RegionAdapter(mainOffice, rvRegions);
        // The main office row is shown only when the database has one.
        regionAdapter.update(ContactsRepository.getRegions(), mainOffice != null);
        // A region opens its own contact list, not a card.
        regionAdapter.setRegionListener((index, region) -> navigationManager.goToContactsForRegion(region));
        regionAdapter.setMainOfficeContactClickListener(this::goToContactDetail);
        rvRegions.setAdapter(regionAdapter);

        // The map reports the region type of the touched area, or 0 outside every area, which
        // brings back the full list.
        ((MapContactView) view.findViewById(R.id.map_contact_view)).setOnMapTouchListener(regionType -> {
            if (regionType == 0) {
                regionAdapter.update(ContactsRepository.getRegions(), mainOffice != null);
            } else {
                // A filtered list never shows the main office row, even when the database has one.
                regionAdapter.update(ContactsRepository.getRegionsBy(regionType), false);
            }
        });
    }

    /**
     * The snapshot for the card's blurred backdrop is taken before the screen is replaced.
     */
    private void goToContactDetail(Contact contact) {
        BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
        navigationManager.goToContactDetail(contact);
    }
}
