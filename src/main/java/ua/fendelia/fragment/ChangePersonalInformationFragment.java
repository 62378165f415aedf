/*
 * Lets the user edit name, email, householder and region, and submits them through the
 * authentication service. newInstance stores the current values as arguments. onViewCreated builds
 * the region spinner from DistributorRepository, then fills the fields from those arguments and
 * selects the matching region. On save the request runs asynchronously. A response counts as
 * success only when it is successful and its body lacks the text "errors"; otherwise the body is
 * parsed for a message that is shown on the email field.
 */
package ua.fendelia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.DistributorRepository;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.AuthApiClient;
import ua.fendelia.data.source.remote.rest.model.MultipleRegisterErrors;
import ua.fendelia.data.source.remote.rest.model.RegisterErrors;
import ua.fendelia.data.source.remote.rest.model.SingleError;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Region;

public class ChangePersonalInformationFragment extends BaseFragment {
    /**
     * Argument keys: newInstance writes them and the get*FromArguments helpers read them back.
     */
    private static final String BUNDLE_KEY_FULL_NAME = "BUNDLE_KEY_FULL_NAME";
    private static final String BUNDLE_KEY_EMAIL = "BUNDLE_KEY_EMAIL";
    private static final String BUNDLE_KEY_HOUSE_HOLD = "BUNDLE_KEY_HOUSE_HOLD";
    private static final String BUNDLE_KEY_REGION_ID = "BUNDLE_KEY_REGION_ID";

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.spinnerRegions)
    Spinner spinnerRegions;
    @BindView(R.id.etHouseholder)
    EditText etHouseholder;


    private NavigationManager navigationManager;

    /**
     * Kept in the same order as the spinner's adapter, so a spinner position is an index into this
     * list.
     */
    private List<Region> regionList;
    private AuthApiClient authApiClient;

    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    /**
     * The values go into arguments rather than fields so that they survive the system recreating
     * the fragment.
     */
    public static ChangePersonalInformationFragment newInstance(
            String name,
            String email,
            String houseHold,
            int regionId) {

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_FULL_NAME, name);
        bundle.putString(BUNDLE_KEY_EMAIL, email);
        bundle.putString(BUNDLE_KEY_HOUSE_HOLD, houseHold);
        bundle.putInt(BUNDLE_KEY_REGION_ID, regionId);

        ChangePersonalInformationFragment fragment = new ChangePersonalInformationFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_personal_information,
                container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        this.userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        this.authApiClient = new AuthApiClient(getContext(),
                userSharedPreferencesRepository.getAuthToken());

        // Order matters: setupLayout reads regionList and sets the spinner selection, which needs
        // the adapter already in place.
        setupRegionSpinner(getContext());

        setupLayout();
    }

    /**
     * Returns null when there are no arguments or the key was never put; setText(null) then leaves
     * the field empty.
     */
    private String getNameFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_FULL_NAME)) {
            return bundle.getString(BUNDLE_KEY_FULL_NAME);
        } else {
            return null;
        }
    }

    private String getEmailFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_EMAIL)) {
            return bundle.getString(BUNDLE_KEY_EMAIL);
        } else {
            return null;
        }
    }

    private String getHouseHoldFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_HOUSE_HOLD)) {
            return bundle.getString(BUNDLE_KEY_HOUSE_HOLD);
        } else {
            return null;
        }
    }

    /**
     * -1 is the missing-region value; unless some region has that id, the position search falls
     * back to 0.
     */
    private int getRegionIdFromArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_REGION_ID)) {
            return bundle.getInt(BUNDLE_KEY_REGION_ID, -1);
        } else {
            return -1;
        }
    }


    private void setupLayout() {
        String name = getNameFromArguments();
        String email = getEmailFromArguments();
        String householder = getHouseHoldFromArguments();
        int regionId = getRegionIdFromArguments();

        this.etEmail.setText(email);
        this.etHouseholder.setText(householder);
        this.etName.setText(name);

        this.spinnerRegions.setSelection(getSpinnerPositionByRegionId(regionId));
    }

    /**
     * Linear search for the region's position. For ids [5, 9, 12], regionId 9 gives 1, and an
     * unknown id gives 0, so the first region is preselected rather than none.
     */
    private int getSpinnerPositionByRegionId(int regionId) {
        int spinnerIndex = 0;

        for (Region region : regionList) {
            if (region.getId() == regionId) return spinnerIndex;

            spinnerIndex++;
        }

        return 0;
    }

    private void setupRegionSpinner(Context context) {
        regionList = DistributorRepository.getAllRegions();

        // Names are copied in list order, which keeps spinner position i equal to regionList index
        // i.
        String[] regionNames = new String[regionList.size()];

        int regionCounter = 0;
        for (Region region : regionList) {
            regionNames[regionCounter] = region.getName();
            regionCounter++;
        }

        ArrayAdapter<String> regionAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_item,
                regionNames);

        regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRegions.setAdapter(regionAdapter);
    }

    /**
     * The position indexes regionList directly because setupRegionSpinner built the adapter in the
     * same order.
     */
    private int getSelectedRegionIndex() {
        return spinnerRegions.getSelectedItemPosition();
    }

    /**
     * Sends the form's current text and the selected region's id, not its spinner position.
     */
    @OnClick(R.id.btnSave)
    public void onClickSave() {
        authApiClient.getAuthenticationService()
                .chnageUserInformation(
                        etEmail.getText().toString(),
                        etName.getText().toString(),
                        regionList.get(getSelectedRegionIndex()).getId(),
                        etHouseholder.getText().toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String responseB = response.body().string();
                                // A successful status alone is not taken as success: a body
                                // containing the text "errors" is routed to handleErrors instead
                                // of navigating away.
                                if (responseB.contains("errors")) {
                                    handleErrors(responseB);
                                } else {
                                    navigationManager.goToPersonalOffice();
                                }
                            } catch (IOException e) {
                                // A read failure is only logged, and the screen stays as it is.
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Responses that are not successful carry their details in
                                // errorBody, which is parsed the same way.
                                String error = response.errorBody().string();
                                handleErrors(error);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The callback can arrive after the fragment has detached, when getContext
                        // is null and no toast can be built.
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), "Fail: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Tries two error shapes. The first is an object whose errors hold per-field messages, of
     * which only the email message is shown. If that fails to parse, the second is an object whose
     * errors is a single message, which is also shown on the email field.
     */
    private void handleErrors(String responseB) {
        Gson gson = new GsonBuilder()
                .create();

        try {
            // Gson throws JsonSyntaxException when a value's JSON type does not match the class,
            // and that exception is what sends a differently shaped body to the fallback.
            MultipleRegisterErrors multipleRegisterErrors = gson.fromJson(
                    responseB,
                    MultipleRegisterErrors.class);

            if (multipleRegisterErrors != null && multipleRegisterErrors.getErrors() != null) {
                RegisterErrors errors = multipleRegisterErrors.getErrors();

                if (errors.getEmailErrors() != null && !errors.getEmailErrors().isEmpty()) {
                    showEmailError(errors.getEmailErrors());
                }
            }

        } catch (JsonSyntaxException e) {
            // A body matching neither shape is ignored here.
            SingleError singleError;
            try {
                singleError = gson.fromJson(responseB, SingleError.class);
            } catch (JsonSyntaxException e2) {
                e2.printStackTrace();
                return;
            }

            if (singleError != null && singleError.getErrors() != null && !singleError.getErrors().isEmpty()) {

                showEmailError(singleError.getErrors());
            }
        }
    }

    /**
     * Sets the message on the email field and moves focus there so the error popup is visible.
     */
    private void showEmailError(String errroMessage) {
        etEmail.setError(errroMessage);
        etEmail.requestFocus();
    }
}
