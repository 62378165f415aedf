/*
 * Lists the pests recorded for one culture, each with a name and thumbnail, and opens the pest
 * detail screen on a tap. The culture comes in as a parcelable argument from newInstance.
 * onViewCreated sets the title, loads the pest list from PestsRepository and then lets the base
 * ListFragment build its view from the rows that getItems returns. The toolbar is coloured blue on
 * creation and reset in onStop.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.PestsRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.model.PestsForProduct;
import ua.fendelia.model.PictureForPests;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

/**
 * Fragment for show list of vermin
 */

public class PestsListFragment extends ListFragment {

    /**
     * Logger label
     */
    private static final String TAG = "VerminListFragment";

    /**
     * Key to put argument in {@link Bundle}
     */
    public static final String KEY_ARG_CULTURE = "key-culture";

    private NavigationManager navigationManager;
    private PestsRepository repository;

    /**
     * Filled in onViewCreated and read by getItems; it stays null when no culture was passed.
     */
    private List<PestsForProduct> list;

    public PestsListFragment() {

    }

    /**
     * Using Factory method {@code newInstance} to provide an argument to fragment
     *
     * @param culture {@link Culture} object
     * @return PestsListFragment object
     */
    public static PestsListFragment newInstance(Culture culture) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_CULTURE, culture);

        PestsListFragment fragment = new PestsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Toolbar initToolbar() {
        return (Toolbar) getActivity().findViewById(R.id.toolbar_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a culture nothing below runs, not even super.onViewCreated.
        Culture culture = getArguments().getParcelable(KEY_ARG_CULTURE);

        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        repository = new PestsRepository();

        if (culture != null) {

            ((OnChangeToolbar) getActivity()).change(getString(R.string.title_pests_format, culture.getName()));
            // Loaded before super.onViewCreated because getItems reads this field.
            list = repository.getListBy(culture);

            super.onViewCreated(view, savedInstanceState);
            setToolbarColor(R.color.colorGroupBlue);

            addOnClickItemListener(
                    (indicator, item) -> navigationManager.goToPestDetail(repository.getPest(item.getId()))
            );
        }
    }

    @NonNull
    @Override
    public List<CommonItem> getItems() {
        // This local list shadows the field: the field is the source and the local list is the
        // result.
        List<CommonItem> list = new ArrayList<>();
        Log.d(TAG, "getOrderItems: size - " + this.list.size());
        for (PestsForProduct p : this.list) {
            List<PictureForPests> pictureForPests = repository.getPicturesBy(p.getPestsForCulture());
            // The first picture gives the thumbnail, so a pest with three pictures shows its first
            // one; a pest with no pictures gets an empty image path, and one whose first entry is
            // null is left out of the list.
            if (pictureForPests != null && pictureForPests.size() > 0) {
                PictureForPests picture = pictureForPests.get(0);
                if (picture != null) {
                    list.add(new CommonItem(p.getId(), p.getPestsForCulture().getName(), ImagePathBuilder.buildPestPicture(picture.getPictureName())));
                }
            } else {
                list.add(new CommonItem(p.getId(), p.getPestsForCulture().getName(), ""));
            }
        }
        return list;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the default toolbar colour when the fragment stops.
        setDefaultColorToolbar();
    }
}
