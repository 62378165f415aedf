/*
 * First step of the calculator: the user picks a culture in a spinner and types an area and a
 * norm, and valid values are stored in CalcSharedPreferences and handed, with the chosen culture,
 * to step two through NavigationManager. onViewCreated creates the repositories, fills the spinner
 * from cultures that have defence products, preselects the culture id passed in the arguments, and
 * then restores the area and norm fields. The norm field prefers the selected culture's seeding
 * rate and falls back to the stored norm. setupLayout must run before setSelectedCulture and
 * initNorma, because both read the cultureList it fills.
 */
package ua.fendelia.fragment.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.CultureRepository;
import ua.fendelia.data.source.GrowStageRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.CalcSharedPreferences;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Culture;
import ua.fendelia.model.SeedingRates;
import ua.fendelia.utils.StringUtils;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class CalculatorStepOneFragment extends BaseFragment {

    /**
     * Sentinel returned by getCultureIdFromArguments when the key is absent; setSelectedCulture
     * and getIndexOfCulture then leave the spinner on its default item.
     */
    private final int CULTURE_ID_IS_NOT_PASSED = -1;

    private static final String CULTURE_ID_BUNDLE_KEY = "CULTURE_ID_BUNDLE_KEY";
    private NavigationManager navigationManager;
    private GrowStageRepository repository;
    /**
     * Filled by setupLayout in the same order as the spinner adapter, so a spinner position is
     * also an index into this list.
     */
    private List<Culture> cultureList;
    private CultureRepository cultureRepository;
    /**
     * Holds the last area and norm that passed validation; the validators write it and
     * initInputValues and initNorma read it.
     */
    private CalcSharedPreferences calcSharedPreferences;

    @BindView(R.id.etArea)
    EditText etArea;

    @BindView(R.id.etNorm)
    EditText etNorm;

    @BindView(R.id.mSpinner)
    Spinner mSpinner;

    @BindView(R.id.btnNextStep)
    Button btnNextStep;

    /**
     * The id is the one setSelectedCulture later looks up in cultureList to preselect the spinner.
     */
    public static CalculatorStepOneFragment newInstance(int selectedCultureId) {
        Bundle args = new Bundle();
        args.putInt(CULTURE_ID_BUNDLE_KEY, selectedCultureId);
        CalculatorStepOneFragment fragment = new CalculatorStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calculator_step_one, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Validates and, as a side effect, stores the area. Commas become dots and spaces are removed,
     * so "1 234,5" parses as 1234.5. Empty or unparsable text sets an error on the field and
     * returns false, and nothing is written.
     */
    private boolean isAreaValueCorrect() {
        String areaString = etArea.getText().toString();
        if (areaString.isEmpty()) {
            etArea.setError(getString(R.string.text_error_wrong_number));
            return false;
        }
        try {
            double area = Double.parseDouble(areaString.replace(",", ".").replace(" ", ""));

            calcSharedPreferences.writeArea(area);
            return true;
        } catch (NumberFormatException e) {
            etArea.setError(getString(R.string.text_error_wrong_number));
            return false;
        }
    }

    /**
     * Same rules as isAreaValueCorrect, applied to the norm field: "0,75" is stored as 0.75. Empty
     * or unparsable text sets an error on the field and writes nothing.
     */
    private boolean isNormValueCorrect() {
        String normaString = etNorm.getText().toString();
        if (normaString.isEmpty()) {
            etNorm.setError(getString(R.string.text_error_wrong_number));
            return false;
        }
        try {
            normaString = normaString.replace(",", ".").replace(" ", "");
            double norm = Double.parseDouble(normaString);

            calcSharedPreferences.writeNorm(norm);
            return true;
        } catch (NumberFormatException e) {
            etNorm.setError(getString(R.string.text_error_wrong_number));
            return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a ContainerActivity and also an OnChangeToolbar, or these
        // casts throw ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        repository = new GrowStageRepository(new ProductRepository(new ProductsLocalDataSourceImp()));
        cultureRepository = new CultureRepository();
        calcSharedPreferences = new CalcSharedPreferences(getContext());

        ((OnChangeToolbar) getActivity()).change(getString(R.string.title_calculator));

        btnNextStep.setOnClickListener(v -> {
            // Because && short-circuits, the norm is neither checked nor stored when the area
            // fails. Both texts are parsed again with the same normalisation, so step two gets the
            // values that were just stored.
            if (isAreaValueCorrect() && isNormValueCorrect()) {
                navigationManager.goToStepTwoCalculator(getSelectedCulture(),
                        Double.parseDouble(etArea.getText().toString().replace(",", ".").replace(" ", "")),
                        Double.parseDouble(etNorm.getText().toString().replace(",", ".").replace(" ", "")));
            }
        });

        // Must come before setSelectedCulture and initInputValues, since both depend on
        // cultureList and the spinner adapter.
        setupLayout();

        int cultureId = getCultureIdFromArguments();
        setSelectedCulture(cultureId);
        initInputValues();

    }

    private void initNorma() {
        // The seeding rate is only looked up when the list has items, because getSelectedCulture
        // indexes cultureList by spinner position. A found rate is shown with two decimals and
        // takes priority over the stored norm.
        SeedingRates seedingRates = cultureList.isEmpty() ? null
                : cultureRepository.getCultureSeedingRate(getSelectedCulture().getId());

        if (seedingRates != null) {
            etNorm.setText(StringUtils.getDoubleFormattedString(2, seedingRates.getNorm()));
            return;
        }

        String normaString = calcSharedPreferences.getNormAsString();

        if (normaString != null && !normaString.isEmpty()) {
            etNorm.setText(normaString);
            return;
        }

        // Clears the field when there is neither a rate nor a stored norm, so a norm from a
        // previously selected culture does not remain.
        etNorm.setText("");
    }

    private void initInputValues() {

        // A missing or empty stored area leaves the field as the layout inflated it.
        String areaString = calcSharedPreferences.getAreaAsString();
        if (areaString != null && !areaString.isEmpty()) {
            etArea.setText(areaString);
        }
        initNorma();

    }

    private int getCultureIdFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(CULTURE_ID_BUNDLE_KEY)) {
            return bundle.getInt(CULTURE_ID_BUNDLE_KEY);
        }
        return CULTURE_ID_IS_NOT_PASSED;
    }

    private void setupLayout() {
        cultureList = repository.getCulturesWithDefence();
        String[] spinnerItems = new String[cultureList.size()];
        for (int i = 0; i < cultureList.size(); i++) {
            spinnerItems[i] = cultureList.get(i).getName();
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, spinnerItems);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(arrayAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection change reloads the norm for the newly selected culture, which
                // replaces anything the user typed in etNorm.
                initNorma();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setSelectedCulture(int cultureId) {
        if (cultureList == null || cultureList.isEmpty()) {
            return;
        }
        if (cultureId == CULTURE_ID_IS_NOT_PASSED
                || getIndexOfCulture(cultureId) == -1) {
            return;
        }

        int selectedCultureIndex = getIndexOfCulture(cultureId);
        mSpinner.setSelection(selectedCultureIndex);
    }

    /**
     * Linear search over cultureList that returns the first index whose id matches, or -1 for no
     * list, an empty list, the sentinel, or no match.
     */
    private int getIndexOfCulture(int id) {
        if (cultureList == null || cultureList.isEmpty() || id == CULTURE_ID_IS_NOT_PASSED) {
            return -1;
        }
        int index = 0;
        for (Culture culture : cultureList) {
            if (culture.getId() == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Callers need cultureList to be non-empty for the spinner position to be valid; initNorma
     * checks this before it calls.
     */
    private Culture getSelectedCulture() {
        return cultureList.get(mSpinner.getSelectedItemPosition());
    }
}
