/*
 * Lists one region's contacts. The Region is passed through the arguments. onViewCreated puts the
 * region's name in the toolbar and fills the list with the repository's contacts for that region.
 * A tapped contact stores a blurred snapshot in BlurUtil.background and then opens
 * ContactDetailFragment, which reads that snapshot.
 */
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
import ua.fendelia.adapter.ContactAdapter;
import ua.fendelia.data.source.ContactsRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Region;
import ua.fendelia.utils.BlurUtil;

/**
 * The contacts of one region under a header with its name; a contact opens its card.
 */
public class ContactForRegionFragment extends BaseFragment {

    private static final String KEY_ARG_REGION = "key-region";

    /**
     * The region travels in the arguments, so a re-created fragment still finds it in
     * onViewCreated.
     */
    public static ContactForRegionFragment newInstance(Region region) {
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_REGION, region);
        ContactForRegionFragment fragment = new ContactForRegionFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_for_region, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a local variable and captured by the click lambda, as nothing else in this class
        // uses it.
        NavigationManager navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // The arguments are set only by newInstance. A fragment built any other way has none and
        // fails here with a NullPointerException.
        Region region = getArguments().getParcelable(KEY_ARG_REGION);
        ((ContainerActivity) getActivity()).change(region.getName());

        RecyclerView rvContacts = view.findViewById(R.id.rv_contacts);
        rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the region's contacts, the region name for its header, and the
        // RecyclerView itself.
        ContactAdapter adapter = new ContactAdapter(ContactsRepository.getAllBy(region), region.getName(), rvContacts, getContext());
        adapter.setOnRegionClickListener((position, contact) -> {
            // The snapshot for the card's blurred backdrop is taken before the screen is replaced.
            BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
            navigationManager.goToContactDetail(contact);
        });
        rvContacts.setAdapter(adapter);
    }
}
