/*
 * Shows a search panel that slides up over a blurred copy of the previous screen, with a spinner
 * of years to filter by. onViewCreated registers the fragment as the navigation manager's
 * back-press listener, moves the panel off screen and blurs BlurUtil.background into the backdrop
 * image. onResume slides the panel in and sets the toolbar title. Tapping the backdrop slides the
 * panel out and navigates back only when that animation ends.
 */
package ua.fendelia.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.view.expandablelayout.util.FastOutSlowInInterpolator;

public class SearchFieldMessageFragment extends BaseFragment implements NavigationManager.OnAllowBackPressedListener {

    private static final String KEY_ARG_BACKGROUND = "key-extra-blur-background";
    private static final String TAG = "SearchFragment";
    @BindView(R.id.img_background_search)
    ImageView imgBlurBackground;

    @BindView(R.id.rl_search_root)
    RelativeLayout searchRoot;

    @BindView(R.id.yearFilterSpinner)
    Spinner yearSpinner;

    private NavigationManager navigationManager;

    public static SearchFieldMessageFragment newInstance() {
        Bundle args = new Bundle();
        SearchFieldMessageFragment fragment = new SearchFieldMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_field_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a ContainerActivity; registering this fragment lets the shared
        // navigation manager call its onBack.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        navigationManager.setListener(this);
        // Moves the panel 2000 pixels down so the animation in onResume has somewhere to slide it
        // up from.
        searchRoot.setTranslationY(2000);

        ArrayAdapter<String> yearSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, getYearsList());
        yearSpinner.setAdapter(yearSpinnerAdapter);
        blur();
    }

    /**
     * Without a stored snapshot, the backdrop image keeps whatever the layout gives it.
     */
    private void blur() {
        Bitmap bitmap = BlurUtil.background;
        if (bitmap != null) {
            BlurUtil.blur(getContext(), bitmap, imgBlurBackground);
        }
    }

    /**
     * Lists the years from 2017 through the current year as strings, oldest first; in 2020 that
     * gives 2017, 2018, 2019, 2020. If the device clock reports a year before 2017, the fixed pair
     * 2017 and 2018 is returned, so the spinner is never empty.
     */
    private ArrayList<String> getYearsList() {
        int startYear = 2017;
        ArrayList<String> years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if(currentYear >= startYear){
            for (int i = startYear; i <= currentYear; i++){
                years.add(String.valueOf(i));
            }
        }else{
            years.add("2017");
            years.add("2018");
        }

        return years;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Animates the panel from its offset back to its layout position each time the fragment
        // resumes.
        searchRoot.animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator()).start();
        ContainerActivity.getToolbar(getActivity()).setTitleText(R.string.title_fields_online);
    }

    @OnClick(R.id.img_background_search)
    public void onBackgroundClick() {
        // Slides the panel down by its own height so it leaves the screen; back navigation waits
        // for withEndAction, so the exit animation is seen in full.
        searchRoot.animate().translationY(searchRoot.getHeight())
                .setInterpolator(new FastOutSlowInInterpolator())
                .withEndAction(() -> navigationManager.back(getActivity()))
                .start();
        onBack();
    }

    /**
     * Always returns true; this is this screen's answer to the navigation manager's back-press
     * query.
     */
    @Override
    public boolean onBack() {
        return true;
    }
}
