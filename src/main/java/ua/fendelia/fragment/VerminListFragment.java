/*
 * Lists the vermins for one culture, given as a parcelable argument, and opens a vermin's detail
 * screen when an item is tapped. onViewCreated loads the culture's vermins from VerminRepository
 * before the base list fragment's onViewCreated runs. getItems turns each vermin into an item with
 * its first picture, skipping vermins marked as exception cases and adding the culture's own
 * exception vermin at the end. The toolbar is coloured red, its star is hidden on start, and its
 * colour is reset on stop.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.VerminRepository;
import ua.fendelia.exceptioncase.ExceptionCases;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.model.PictureForVermins;
import ua.fendelia.model.VerminForCulture;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class VerminListFragment extends ListFragment {
    private static final String TAG = "VerminListFragment";
    public static final String KEY_ARG_CULTURE = "key-culture";
    private VerminRepository repository;
    private List<VerminForCulture> vermins;
    private Culture argCulture;
    private NavigationManager navigationManager;

    public VerminListFragment() {
    }

    public static VerminListFragment newInstance(Culture culture){
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_CULTURE, culture);
        VerminListFragment verminListFragment = new VerminListFragment();
        verminListFragment.setArguments(arg);
        return verminListFragment;
    }

    @Override
    public Toolbar initToolbar() {
        return (Toolbar) getActivity().findViewById(R.id.toolbar_container);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // The cast requires a ContainerActivity as host.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        argCulture = getArguments().getParcelable(KEY_ARG_CULTURE);
        repository = new VerminRepository();
        // The title, the vermin list, the base class's onViewCreated and the red toolbar are all
        // set up only when a culture was passed.
        if (argCulture != null) {
            ((OnChangeToolbar) getActivity()).change(getString(R.string.title_vermin_weeds_format, argCulture.getName()));
            vermins = new ArrayList<>();
            vermins = repository.getListBy(argCulture);
            super.onViewCreated(view, savedInstanceState);
            setToolbarColor(R.color.red);
        }
        // An item carries only the vermin's id, so the full vermin is fetched from the repository
        // again before navigating.
        addOnClickItemListener((view1, item) -> navigationManager.goToVerminDetail(repository.getVermin(item.getId())));
    }

    @NonNull
    @Override
    public List<CommonItem> getItems() {
        List<CommonItem> items = new ArrayList<>();
        for (VerminForCulture vermin : vermins) {
            List<PictureForVermins> pictures = repository.getPicturesBy(vermin);
            if(ExceptionCases.isExceptionCaseForVermin(vermin)) continue;
            createItem(items, vermin, pictures);
        }
        // The culture's exception vermin is looked up by the id that ExceptionCases gives for the
        // culture, then added with its own pictures.
        if(ExceptionCases.isExceptionCaseForCulture(argCulture)){
            VerminForCulture vermin = repository.getVermin(ExceptionCases.getExceptionCaseForCulture(argCulture));
            createItem(items, vermin, repository.getPicturesBy(vermin));
        }
        return items;
    }

    /**
     * Uses the first picture's path as the item image; when the list is null or empty, the item
     * gets an empty path instead.
     */
    private void createItem(List<CommonItem> items, VerminForCulture vermin, List<PictureForVermins> pictures) {
        if (pictures != null && pictures.size() > 0) {
            PictureForVermins picture = pictures.get(0);
            items.add(new CommonItem(vermin.getId(), vermin.getName(), ImagePathBuilder.buildVerminPicture(picture.getPictureName())));
        } else {
            items.add(new CommonItem(vermin.getId(), vermin.getName(), ""));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((Toolbar)getActivity().findViewById(R.id.toolbar_container)).setStarVisibility(false);
    }

    @Override
    public void onStop() {
        // Undoes the red colour set in onViewCreated; the star hidden in onStart is not shown
        // again here.
        super.onStop();
        setDefaultColorToolbar();
    }
}
