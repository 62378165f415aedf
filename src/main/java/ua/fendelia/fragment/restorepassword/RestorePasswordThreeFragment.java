/*
 * Third password step: sets a new password, either from the user cabinet, where the old password
 * is also required and shown, or from the reset flow started by phone. newInstance puts the phone
 * and the cabinet flag in the arguments. onViewCreated builds the API client and shows or hides
 * the old-password row. onClickNext clears inputError and reads each field through getPassword,
 * which validates it and flags errors as a side effect; the request is sent only if no check
 * failed. A successful reply stores the returned user id and auth key and moves to step four.
 * Server errors land on password fields through handleErrors.
 */
package ua.fendelia.fragment.restorepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.AuthApiClient;
import ua.fendelia.data.source.remote.rest.model.ChangePasswordAuthResponse;
import ua.fendelia.data.source.remote.rest.model.ChangePasswordResponse;
import ua.fendelia.data.source.remote.rest.model.MultipleRegisterErrors;
import ua.fendelia.data.source.remote.rest.model.RegisterErrors;
import ua.fendelia.data.source.remote.rest.model.SingleError;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;

public class RestorePasswordThreeFragment extends BaseFragment {

    @BindView(R.id.oldPasswordContainer)
    LinearLayout oldPasswordContainer;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    /**
     * Argument keys: newInstance writes them and the two getters read them through the same
     * constants.
     */
    private static final String BUNDLE_KEY_PHONE = "BUNDLE_KEY_PHONE";

    private final static String BUNDLE_KEY_IS_FROM_CABINET = "BUNDLE_KEY_IS_FROM_CABINET";

    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    private AuthApiClient authApiClient;

    private NavigationManager navigationManager;

    /**
     * Shared by all getPassword calls within one click. It is cleared at the start of onClickNext
     * and set to true by any failed check.
     */
    private boolean inputError = false;

    /**
     * Passing values through arguments lets the system recreate the fragment with the same phone
     * and flag.
     */
    public static RestorePasswordThreeFragment newInstance(String phone, boolean isFromCabinet) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PHONE, phone);
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_CABINET, isFromCabinet);
        RestorePasswordThreeFragment fragment = new RestorePasswordThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restore_password_step_three, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        authApiClient = new AuthApiClient(getContext(), userSharedPreferencesRepository.getAuthToken());

        setupLayouts();
    }

    /**
     * Returns "" when there are no arguments or the key is absent. A stored null is returned as
     * null.
     */
    private String getPhoneFromArguments(){
        Bundle bundle = getArguments();
        String phone = "";
        if(bundle != null){
            if(bundle.containsKey(BUNDLE_KEY_PHONE)){
                phone = bundle.getString(BUNDLE_KEY_PHONE);
            }
        }
        return phone;
    }

    /**
     * Defaults to false, so a fragment created without newInstance behaves as the reset flow.
     */
    private boolean isFromCabinet(){
        Bundle bundle = getArguments();
        boolean isFromCabinet = false;
        if(bundle != null){
            if(bundle.containsKey(BUNDLE_KEY_IS_FROM_CABINET)){
                isFromCabinet = bundle.getBoolean(BUNDLE_KEY_IS_FROM_CABINET);
            }
        }
        return isFromCabinet;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden old-password row takes no space in the layout.
     */
    private void setupLayouts() {
        // if this is from user cabinet, we need show old password
        oldPasswordContainer.setVisibility(isFromCabinet() ? View.VISIBLE : View.GONE);
    }

    /**
     * Selects which field getPassword reads and checks.
     */
    enum PasswordType {
        OLD,
        NEW,
        CONFIRMATION
    }

    /**
     * Returns the field text even when a check fails; callers learn of failures only through
     * inputError. Each later failing check replaces the error text set by an earlier one.
     */
    private String getPassword(PasswordType type) {
        switch (type) {
            case NEW: {
                String newPassword = etNewPassword.getText().toString();
                if (newPassword.isEmpty()) {
                    inputError = true;
                    etNewPassword.setError(getString(R.string.required_field_error));
                    etNewPassword.requestFocus();
                }
                // An empty field also fails this check, so its required-field message is replaced
                // by the length message. For example, "" fails both checks and "abc" (3
                // characters) fails only this one.
                if (newPassword.length() < 6) {
                    inputError = true;
                    etNewPassword.setError(getString(R.string.wrong_length_of_password));
                    etNewPassword.requestFocus();
                }
                return newPassword;
            }
            case OLD: {
                String oldPassword = etOldPassword.getText().toString();
                if (oldPassword.isEmpty()) {
                    inputError = true;
                    etOldPassword.setError(getString(R.string.required_field_error));
                    etOldPassword.requestFocus();
                }
                return oldPassword;
            }
            case CONFIRMATION: {
                String passwordConfirmation = etConfirmPassword.getText().toString();
                if (passwordConfirmation.isEmpty()) {
                    inputError = true;
                    etConfirmPassword.setError(getString(R.string.required_field_error));
                    etConfirmPassword.requestFocus();
                }
                // Calls getPassword(NEW) again, so the new-password checks and their error
                // messages run a second time whenever the confirmation is read.
                if (!passwordConfirmation.contentEquals(getPassword(PasswordType.NEW))) {
                    inputError = true;
                    etConfirmPassword.setError(getString(R.string.password_dont_match_error));
                    etConfirmPassword.requestFocus();
                }
                // Runs last, so a short confirmation shows the length message even when it also
                // mismatched. For example, new "abcdef" with confirmation "abc" fails the match,
                // then the length check, and the length message stays.
                if (passwordConfirmation.length() < 6) {
                    inputError = true;
                    etConfirmPassword.setError(getString(R.string.wrong_length_of_password));
                    etConfirmPassword.requestFocus();
                }
                return passwordConfirmation;
            }
            // Not reached with the three current enum values.
            default:
                return null;
        }
    }

    @OnClick(R.id.btnNext)
    public void onClickNext() {

        // Has to be cleared before each attempt, because getPassword only ever sets it to true.
        inputError = false;

        if(isFromCabinet()){
            restorePasswordFromCabinet();
        }else {
            restorePasswordFromAuth();
        }

    }

    private void restorePasswordFromCabinet(){

        // The phone comes from the arguments and is "" if none were passed; it is sent as is.
        String phone = getPhoneFromArguments();
        // All three fields are read before the inputError check, so every invalid field gets its
        // error from a single click.
        String oldPassword = getPassword(PasswordType.OLD);
        String newPassword = getPassword(PasswordType.NEW);
        String passwordConfirmation = getPassword(PasswordType.CONFIRMATION);

        if (inputError) {
            return;
        }

        // The cabinet path sends the old password along with the new one and its confirmation.
        Call<ResponseBody> call = authApiClient.getAuthenticationService().changePassword(phone, oldPassword, newPassword, passwordConfirmation);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Gson gson = new GsonBuilder().create();
                if (response.isSuccessful()) {
                    try {
                        String responseJson = response.body().string();
                        // Any body containing the substring "errors" anywhere is treated as an
                        // error, even with a success status.
                        if (responseJson.contains("errors")) {
                            handleErrors(responseJson);
                        } else {
                            ChangePasswordResponse resp = gson.fromJson(responseJson, ChangePasswordResponse.class);
                            // The returned id and key are stored before navigating, so later
                            // requests use the new session.
                            userSharedPreferencesRepository.writeUserId(resp.getUserId());
                            userSharedPreferencesRepository.writeAuthToken(resp.getAuthKey());
                            navigationManager.goToRestorePasswordFour();
                        }
                    } catch (IOException i) {
                        i.printStackTrace();
                    }
                } else {
                    try {
                        String responseJson = response.errorBody().string();
                        handleErrors(responseJson);
                    } catch (IOException i) {
                        i.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The fragment may already be detached when the request fails; without a context
                // no toast is shown.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void restorePasswordFromAuth(){

        String phone = getPhoneFromArguments();
        // The reset flow reads no old password, which matches the old-password row being hidden.
        String newPassword = getPassword(PasswordType.NEW);
        String passwordConfirmation = getPassword(PasswordType.CONFIRMATION);

        if (inputError) {
            return;
        }

        // This endpoint takes no old password, unlike changePassword in the cabinet path.
        Call<ResponseBody> call = authApiClient.getAuthenticationService().newPassword(phone, newPassword, passwordConfirmation);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Gson gson = new GsonBuilder().create();
                if (response.isSuccessful()) {
                    try {
                        String responseJson = response.body().string();
                        if (responseJson.contains("errors")) {
                            handleErrors(responseJson);
                        } else {
                            // Uses a different response model from the cabinet path, but reads the
                            // same two values from it.
                            ChangePasswordAuthResponse resp = gson.fromJson(responseJson, ChangePasswordAuthResponse.class);
                            userSharedPreferencesRepository.writeUserId(resp.getUserId());
                            userSharedPreferencesRepository.writeAuthToken(resp.getAuthKey());
                            navigationManager.goToRestorePasswordFour();
                        }
                    } catch (IOException i) {
                        i.printStackTrace();
                    }
                } else {
                    try {
                        String responseJson = response.errorBody().string();
                        handleErrors(responseJson);
                    } catch (IOException i) {
                        i.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handleErrors(String responseJson) {
        Gson gson = new GsonBuilder().create();
        try {
            // First tries the shape where errors is an object holding messages per field.
            MultipleRegisterErrors registerErrors = gson.fromJson(responseJson, MultipleRegisterErrors.class);
            if (registerErrors != null && registerErrors.getErrors() != null) {
                RegisterErrors errors = registerErrors.getErrors();
                // Only password errors are shown; anything else in the errors object is ignored.
                if (errors.getPasswordErrors() != null && !errors.getPasswordErrors().isEmpty()) {
                    // Password errors are shown on the old password field from the cabinet, and on
                    // the new password field in the reset flow, where the old one is hidden.
                    if (isFromCabinet()) {
                        showOldPasswordError(errors.getPasswordErrors());
                    } else {
                        etNewPassword.setError(errors.getPasswordErrors());
                        etNewPassword.requestFocus();
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // If this parse also fails the body is not JSON and no field error is shown.
            try {
                // Fallback for the shape where errors is a single string. Gson throws
                // JsonSyntaxException when the first shape does not match, for example when errors
                // is a string and not an object.
                SingleError singleError = gson.fromJson(responseJson, SingleError.class);
                if (singleError != null) {
                    if (singleError.getErrors() != null && !singleError.getErrors().isEmpty()) {
                        // The single message always goes to the old-password field.
                        showOldPasswordError(singleError.getErrors());
                    }
                }
            } catch (JsonSyntaxException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Sets the error and moves focus to the field, so the message is visible at once.
     */
    private void showOldPasswordError(String oldPasswordError) {
        etOldPassword.setError(oldPasswordError);
        etOldPassword.requestFocus();
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Cancel only navigates back; nothing entered here is saved or sent.
        navigationManager.back(getActivity());
    }
}
