/*
 * Supplies the pages of a ViewPager2 hosted by a fragment. The page count comes from the list
 * passed in, and the fragment for each page is chosen by position alone: contacts first, then
 * distributors.
 */
package ua.fendelia.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import ua.fendelia.fragment.ContactListFragment;
import ua.fendelia.fragment.DistributorsListFragment;

public class ContactsAndDistributorsViewPagerAdapter extends FragmentStateAdapter {

    private final List<Page> pageList;

    public ContactsAndDistributorsViewPagerAdapter(@NonNull Fragment fragment, List<Page> list) {
        super(fragment);
        pageList = list;
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // The Page values in the list are not read here, so the order of the list does not change
        // which fragment a position gets.
        switch (position) {
            case 0: return new ContactListFragment();
            case 1: return  new DistributorsListFragment();
        }

        return null;
    }

    public enum Page {
        CONTACTS,
        DISTRIBUTORS
    }
}
