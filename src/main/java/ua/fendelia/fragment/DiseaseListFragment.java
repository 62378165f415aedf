/*
 * Lists the diseases of one Culture as CommonItem rows on top of ListFragment. onViewCreated reads
 * the culture, sets the toolbar title and color, and loads the diseases before calling
 * super.onViewCreated. getItems then turns each disease into a row with its first picture.
 * Clicking a row looks the disease up again by id and culture and opens the disease page.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.DiseasesRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.model.DiseasesForProduct;
import ua.fendelia.model.PictureForDiseases;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class DiseaseListFragment extends ListFragment {
    /**
     * Argument key used by newInstance and read back in onViewCreated.
     */
    public static final String KEY_ARG_CULTURE = "key-culture";

    private NavigationManager navigationManager;
    private DiseasesRepository repository;

    private Toolbar toolbar;

    /**
     * Stays null until onViewCreated runs with a culture. getItems iterates it and needs it set.
     */
    private List<DiseasesForProduct> diseases;

    public static DiseaseListFragment newInstance(Culture culture) {
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_CULTURE, culture);
        DiseaseListFragment fragment = new DiseaseListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public Toolbar initToolbar() {

        return this.getActivity().findViewById(R.id.toolbar_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        Culture culture = getArguments().getParcelable(KEY_ARG_CULTURE);
        this.repository = new DiseasesRepository();
        // Without a culture nothing below runs, including super.onViewCreated, the toolbar color
        // and the click listener.
        if (culture != null) {
            OnChangeToolbar onChangeToolbar = (OnChangeToolbar) this.getActivity();
            // The title comes from the title_diseases_format string with the culture name filled
            // in.
            String name = this.getString(R.string.title_diseases_format, culture.getName());
            onChangeToolbar.change(name);
            // Assigned before super.onViewCreated, so getItems already sees the list if it is read
            // there.
            this.diseases = repository.getListBy(culture);
            super.onViewCreated(view, savedInstanceState);
            this.setToolbarColor(R.color.greenBackground);
            // item.getId() is the DiseasesForCulture id set in getItems. getDisease resolves it
            // within this culture to the object the detail page needs.
            this.addOnClickItemListener((position, item) -> {
                navigationManager.goToDiseasePage(repository.getDisease(item.getId(), culture));
            });
        }
    }

    /**
     * Returns one row per disease in list order. The image path is built from the first picture,
     * so a disease with three pictures shows the first one, and a disease with none gets an empty
     * path.
     */
    @Override
    public List<CommonItem> getItems() {
        List<CommonItem> itemList = new ArrayList<>();
        for (DiseasesForProduct disease : this.diseases) {
            // This local holds pictures, not diseases, and it shadows the field of the same name
            // inside the loop.
            List<PictureForDiseases> diseases = repository.getPicturesBy(disease.getDiseasesForCulture());
            if (diseases != null && diseases.size() > 0) {
                PictureForDiseases pictureForDiseases = diseases.get(0);
                itemList.add(new CommonItem(disease.getDiseasesForCulture().getId(), disease.getDiseasesForCulture().getName(), ImagePathBuilder.buildDiseasePicture(pictureForDiseases.getPictureName())));

            } else itemList.add(new CommonItem(disease.getDiseasesForCulture().getId(), disease.getDiseasesForCulture().getName(), ""));
        }
        return itemList;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Resets the shared toolbar after super.onStop, undoing the green set in onViewCreated.
        this.setDefaultColorToolbar();
    }
}
