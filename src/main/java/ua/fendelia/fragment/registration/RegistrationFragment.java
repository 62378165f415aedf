/*
 * Collects the sign-up form, checks it locally and posts it to the register endpoint. The form
 * holds phone, password twice, email, name, householder and a region picked from
 * DistributorRepository. Each getValidated method returns its field's text, and on a problem it
 * marks the field and sets the shared errorInInput flag. onSendClicked clears that flag first and
 * checks it after all five validators run. A successful reply opens the confirmation screen with
 * the phone, and server errors are parsed in one of two JSON shapes and shown on the matching
 * field.
 */
package ua.fendelia.fragment.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import ua.fendelia.data.source.remote.rest.model.RegistrationResponse;
import ua.fendelia.data.source.remote.rest.model.SingleError;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Region;
import ua.fendelia.view.PhoneEditText;

public class RegistrationFragment extends BaseFragment {

    @BindView(R.id.etPhone)
    PhoneEditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordConfirmed)
    EditText etPasswordConfirmed;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etHouseholder)
    EditText etHouseholder;
    @BindView(R.id.spinnerRegions)
    Spinner spinnerRegions;

    private AuthApiClient authApiClient;

    /**
     * Kept in the same order as the spinner items, so a spinner position indexes straight into
     * this list.
     */
    private List<Region> allRegions;

    private NavigationManager navigationManager;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    /**
     * Set by any failed validator during one send attempt and reset at the start of onSendClicked.
     */
    private boolean errorInInput = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must be a ContainerActivity for this cast and for changeTitle.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        authApiClient = new AuthApiClient(getContext());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());

        changeTitle(getActivity());
        setupRegionSpinner(getContext());
    }

    private String getValidatedPhone() {
        // The phone must be exactly 12 characters. An empty value fails both checks, so the field
        // ends up showing error_phone rather than the required-field message.
        String phone = etPhone.getClearPhoneNumber();
        if (phone.isEmpty()) {
            etPhone.setError(getString(R.string.required_field_error));
            etPhone.requestFocus();
            errorInInput = true;
        }
        if (phone.length() != 12) {
            etPhone.setError(getString(R.string.error_phone));
            etPhone.requestFocus();
            errorInInput = true;
        }
        return phone;
    }

    private void setupRegionSpinner(Context context) {
        allRegions = DistributorRepository.getAllRegions();
        // regionItems[i] is the name of allRegions.get(i), and getSelectedRegionId relies on this
        // pairing.
        String[] regionItems = new String[allRegions.size()];
        int index = 0;
        for (Region region : allRegions) {
            regionItems[index] = region.getName();
            index++;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, regionItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRegions.setAdapter(adapter);
    }

    private int getSelectedRegionId() {
        // Maps the spinner position back through allRegions to the region's id.
        Region region = allRegions.get(spinnerRegions.getSelectedItemPosition());
        return region.getId();
    }

    private String getValidatedPassword() {
        String password = etPassword.getText().toString();
        String passwordConfirmed = etPasswordConfirmed.getText().toString();

        // The two emptiness checks run independently, so each empty field gets its own error.
        if (password.isEmpty()) {
            etPassword.setError(getString(R.string.required_field_error));
            etPassword.requestFocus();
            errorInInput = true;
        } if (passwordConfirmed.isEmpty()) {
            etPasswordConfirmed.setError(getString(R.string.required_field_error));
            etPasswordConfirmed.requestFocus();
            errorInInput = true;
        }

        // Two empty fields count as equal, so only the required errors appear then. On a mismatch
        // both fields get the message, and focus ends on the confirmation field because its
        // requestFocus comes later.
        if (!password.equals(passwordConfirmed)) {
            etPassword.setError(getString(R.string.password_dont_match_error));
            etPassword.requestFocus();
            etPasswordConfirmed.setError(getString(R.string.password_dont_match_error));
            etPasswordConfirmed.requestFocus();
            errorInInput = true;
        }
        // Only the first field's value is returned, and the confirmation field serves just for the
        // comparison.
        return password;
    }

    private String getValidatedFullName() {
        String name = etName.getText().toString();
        if (name.isEmpty()) {
            etName.setError(getString(R.string.required_field_error));
            etName.requestFocus();
            errorInInput = true;
        }
        return name;
    }

    private String getValidatedEmail() {
        String email = etEmail.getText().toString();
        // TextUtils.isEmpty also treats null as empty, and no format check is made here.
        if (TextUtils.isEmpty(email)) {
            errorInInput = true;
            showEmailError(getString(R.string.required_field_error));
        }
        return email;
    }

    private String getValidatedHouseHolder() {
        String houseHolder = etHouseholder.getText().toString();
        if (TextUtils.isEmpty(houseHolder)) {
            errorInInput = true;
            showHouseHoldError(getString(R.string.required_field_error));
        }
        return houseHolder;
    }

    @OnClick(R.id.btnSend)
    public void onSendClicked() {
        // Cleared first so that an error from an earlier attempt does not block this one.
        errorInInput = false;

        // All five validators run with no early exit, so every invalid field shows its error.
        // Since each one calls requestFocus, focus ends on the last failing field. For example, if
        // phone and name are bad, focus ends on name.
        final String phone = getValidatedPhone();
        final String password = getValidatedPassword();
        final String email = getValidatedEmail();
        final String name = getValidatedFullName();
        final String houseHolder = getValidatedHouseHolder();

        if (errorInInput) {
            return;
        }

        // The region id is read at send time from the current spinner selection.
        authApiClient.getAuthenticationService().register(phone, password,
                email, name, houseHolder,
                getSelectedRegionId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String jsonString = response.body().string();

                        Gson gson = new GsonBuilder().create();

                        // A 2xx body containing the text errors goes to handleErrors instead of
                        // being treated as a success.
                        if (jsonString.contains("errors")) {
                            handleErrors(jsonString);
                        } else {
                            RegistrationResponse registrationResponse = gson.fromJson(jsonString, RegistrationResponse.class);

                            // go to confirm registration screen
                            navigationManager.goToConfirmRegistration(phone, false);
                        }
                    } catch (IOException e) {
                        // A body that can't be read is only logged, and the user sees no message.
                        e.printStackTrace();
                    }
                }
                else {
                    try {
                        // Non-2xx replies carry their errors in the error body and go through the
                        // same handler.
                        String jsonString = response.errorBody().string();

                        handleErrors(jsonString);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No toast is shown once the fragment has detached, since the toast needs a
                // context.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Register error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Tries the MultipleRegisterErrors shape first, whose errors hold separate password and email
     * messages. If Gson can't fit the body to that shape, the JsonSyntaxException falls through to
     * the SingleError shape, and its single message goes to the phone field. Password and email
     * messages are shown independently, and the email one comes last, so it keeps focus.
     */
    private void handleErrors(String jsonString) {
        Gson gson = new GsonBuilder().create();

        try {
            // it can be error from server side
            MultipleRegisterErrors error = gson.fromJson(jsonString, MultipleRegisterErrors.class);

            // An empty body gives a null result and missing errors give null fields, and in both
            // cases nothing is shown.
            if (error != null && error.getErrors() != null) {
                RegisterErrors registerErrors = error.getErrors();

                // show password errors
                // show email errors
                if (registerErrors.getPasswordErrors() != null && !registerErrors.getPasswordErrors().isEmpty()) {
                    showPasswordError(registerErrors.getPasswordErrors());
                }
                if (registerErrors.getEmailErrors() != null && !registerErrors.getEmailErrors().isEmpty()) {
                    showEmailError(registerErrors.getEmailErrors());
                }
            }
        }
        catch (JsonSyntaxException e) {
            // it can be phone error from server side

            try {
                SingleError error = gson.fromJson(jsonString, SingleError.class);

                if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
                    showPhoneError(error.getErrors());
                }
            } catch (JsonSyntaxException ignored) {
                // the body matches neither error shape, so nothing is shown
            }
        }
    }

    private void showHouseHoldError(String errorMessage) {
        etHouseholder.setError(errorMessage);
        etHouseholder.requestFocus();
    }

    private void showPasswordError(String errorMessage) {
        etPassword.setError(errorMessage);
        etPassword.requestFocus();
    }

    private void showEmailError(String errorMessage) {
        etEmail.setError(errorMessage);
        etEmail.requestFocus();
    }

    private void showPhoneError(String errorMessage) {
        etPhone.setError(errorMessage);
        etPhone.requestFocus();
    }

    /**
     * Sets the container's title to the register button text.
     */
    private void changeTitle(Activity activity) {
        ((ContainerActivity) activity).change(getString(R.string.btn_text_register));
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClicked() {
        // Leaves the screen through the navigation manager's back handling for this activity.
        navigationManager.back(getActivity());
    }
}
