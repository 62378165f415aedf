/*
 * Hosts a two-page horizontal ViewPager2 (contacts, then distributors) and keeps it in step with
 * the segmented buttons in the host ContainerActivity toolbar. onViewCreated gets the activity's
 * navigation manager, creates a child manager over the child fragment manager, and builds the
 * pager. It then registers a toolbar listener that moves the pager, while the pager's page
 * callback checks the matching toolbar tab, so selection flows both ways. onStart shows the
 * segmented buttons and hides the star; onStop reverses this and restores the titled news toolbar.
 * Every activity call casts to ContainerActivity, so this fragment needs that host.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.ContactsAndDistributorsViewPagerAdapter;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.manager.OnBackPressureListener;
import ua.fendelia.view.Toolbar;

public class ContactsAndDistributors extends BaseFragment implements OnBackPressureListener {

    /**
     * Pager indexes that must match the order in which setupViewPager adds pages: contacts at 0,
     * distributors at 1.
     */
    private final int POSITION_FRAGMENT_CONTACTS = 0;
    private final int POSITION_FRAGMENT_DISTRIBUTORS = 1;

    private NavigationManager navigationManager;
    /**
     * Navigation within this fragment's child fragment manager; back() reads its stack depth to
     * choose between popping the child stack and leaving the screen.
     */
    private NavigationManager childNavigationManager;

    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swipeable_cntacts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a ContainerActivity.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        childNavigationManager = new NavigationManager(getChildFragmentManager());
        ContainerActivity.setupToolbarForList(getActivity());
        setupViewPager();
        ((ContainerActivity) getActivity()).setToolbarForContactsAndDistributors((group, checkedId) -> {
            if (checkedId == R.id.btn_news) {
                viewPager.setCurrentItem(POSITION_FRAGMENT_CONTACTS);
            } else if (checkedId == R.id.btn_article) {
                viewPager.setCurrentItem(POSITION_FRAGMENT_DISTRIBUTORS);
            }
        });
    }

    private void setupViewPager() {
        // The order of adds sets each page's index, which the position constants and the page
        // callback below both rely on.
        List<ContactsAndDistributorsViewPagerAdapter.Page> list = new ArrayList<>();
        list.add(ContactsAndDistributorsViewPagerAdapter.Page.CONTACTS);
        list.add(ContactsAndDistributorsViewPagerAdapter.Page.DISTRIBUTORS);
        ContactsAndDistributorsViewPagerAdapter adapter = new ContactsAndDistributorsViewPagerAdapter(this, list);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
        // Keep the toolbar's segmented tabs in sync with swipes
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exactly one of the two tabs is checked for each page, so a swipe and a button
                // tap end in the same toolbar state.
                if (position == 0) {
                    ((ContainerActivity) getActivity()).checkFirstTab(true);
                    ((ContainerActivity) getActivity()).checkSecondTab(false);
                } else if (position == 1) {
                    ((ContainerActivity) getActivity()).checkFirstTab(false);
                    ((ContainerActivity) getActivity()).checkSecondTab(true);
                }
            }
        });
    }

    @Override
    public void back() {
        // With exactly one child entry, the back listener is cleared so later presses stop
        // reaching this fragment, and the activity-level manager goes back; with any other count,
        // only the child stack is popped.
        if (childNavigationManager.getBackStackEntryCount() == 1) {
            ((ContainerActivity) getActivity()).setOnBackPressureListener(null);
            navigationManager.back(getActivity());
        } else {
            childNavigationManager.back(getActivity(), 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar is found in the activity's view tree, so the activity layout must contain
        // toolbar_container as this custom Toolbar.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_container);
        toolbar.setStarVisibility(false);
        toolbar.setSegmentedButtonVisibility(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart in reverse so the segmented buttons do not stay visible after this
        // screen stops.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_container);
        toolbar.setSegmentedButtonVisibility(false);
        toolbar.setStarVisibility(true);
        // Restores the titled toolbar once the segmented buttons are hidden, and the news/articles tabs.
        ContainerActivity.setToolbarWithTitle(getActivity());
        ((ContainerActivity) getActivity()).setToolbarForNews();
    }
}
