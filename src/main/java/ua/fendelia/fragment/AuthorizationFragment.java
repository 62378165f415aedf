/*
 * Logs a user in with phone number and password. Input is checked locally first, then the login
 * call runs asynchronously. A successful body without "errors" is parsed as LoginResponse, and its
 * user id and auth token go to shared preferences. A 417, as the HTTP code or as the status in the
 * error body, leads to registration confirmation, and other errors are shown on the password or
 * phone field. After login, the origin passed to newInstance picks the next screen.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.data.source.remote.rest.AuthApiClient;
import ua.fendelia.data.source.remote.rest.model.LoginResponse;
import ua.fendelia.data.source.remote.rest.model.SingleError;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.utils.ErrorUtils;
import ua.fendelia.view.PhoneEditText;

public class AuthorizationFragment extends BaseFragment {

    /**
     * Origin tags for newInstance; onSuccessLogin switches on them to pick the screen shown after
     * login.
     */
    public static final String FROM_CART = "FROM_CART";
    public static final String FROM_ORDER_REQUEST = "FROM_ORDER_REQUEST";
    public static final String FROM_PRODUCT = "FROM_PRODUCT";

    private static final String BUNDLE_KEY_FROM = "BUNDLE_KEY_FROM";

    @BindView(R.id.etPhoneNumber)
    PhoneEditText etPhoneNumber;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogIn)
    Button btnLogIn;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;

    private NavigationManager navigationManager;
    private AuthApiClient authApiClient;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    /**
     * from may be null, and then a successful login leads to the personal office.
     */
    public static AuthorizationFragment newInstance(String from){
        Bundle args = new Bundle();
        args.putString(BUNDLE_KEY_FROM, from);
        AuthorizationFragment fragment = new AuthorizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        authApiClient = new AuthApiClient(getContext());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        changeToolbarText();
    }

    private void changeToolbarText(){
        ((ContainerActivity) getActivity()).change(getString(R.string.auth_title));
    }

    /**
     * Besides returning the result, it marks the field with an error and focuses it; any length
     * other than 12, for example 11, gets the phone error.
     */
    private boolean isPhoneNumberValid(String phoneNumber) {
        if (phoneNumber.isEmpty()) {
            etPhoneNumber.setError(getString(R.string.error_empty_phone));
            etPhoneNumber.requestFocus();
            return false;
        }

        if (phoneNumber.length() != 12) {
            etPhoneNumber.setError(getString(R.string.error_phone));
            etPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    private String getParentFragmentFromArguments() {
        Bundle args = getArguments();
        // Missing arguments and a missing key both count as no origin.
        if (args == null || !args.containsKey(BUNDLE_KEY_FROM))
            return null;
        return args.getString(BUNDLE_KEY_FROM);
    }

    private String getPhoneNumber() {
        String number = etPhoneNumber.getClearPhoneNumber();
        return (isPhoneNumberValid(number)) ? number : null;
    }

    private String getPassword() {
        String pass = etPassword.getText().toString();
        return (pass.isEmpty()) ? null : pass;

    }

    @OnClick(R.id.btnLogIn)
    public void onLogInClicked() {
        final String phone = getPhoneNumber();
        final String pass = getPassword();

        // The phone check has already shown its error.
        if (phone == null)
            return;

        // The phone is checked first, so a phone error is reported before a missing password.
        if (pass == null || pass.isEmpty()) {
            etPassword.setError(getString(R.string.required_field_error));
            etPassword.requestFocus();
            return;
        }

        // Retrofit on Android runs these callbacks on the main thread, so views are touched
        // directly; the body comes back as raw text and is parsed here.
        authApiClient.getAuthenticationService().login(phone, getPassword()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Gson gson = new GsonBuilder().create();
                // successful
                if (response.isSuccessful()) {
                    try {
                        // An OkHttp body can be read only once, so it is kept as a string for both
                        // the check and the parsing.
                        String body = response.body().string();
                        // A 2xx reply can still carry an error object: any body containing the
                        // text "errors" goes to the error handler.
                        if (body.contains("errors")){
                            handleExceptions(body);
                        }else if (body.isEmpty()) {
                            // An empty body ends the handling with nothing shown to the user.
                            return;
                        }else {

                            LoginResponse parsedResponse = gson.fromJson(body, LoginResponse.class);
                            // Credentials are stored before navigating, so the next screen finds
                            // the user logged in.
                            userSharedPreferencesRepository.writeUserId(parsedResponse.getUserId());
                            userSharedPreferencesRepository.writeAuthToken(parsedResponse.getAuthKey());

                            onSuccessLogin();
                        }



                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // handle error
                } else {

                    // A 417 code opens registration confirmation, passing the phone number read
                    // again from the field.
                    if (response.code() == 417){
                        navigationManager.goToConfirmRegistration(getPhoneNumber(), true);
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            handleExceptions(errorBody);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The fragment may be detached by the time the call fails; then there is no
                // context and no toast.
                if (getContext() == null)
                    return;
                Toast.makeText(getContext(), "Error: " + t.getMessage() , Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void onSuccessLogin () {
        final String from = getParentFragmentFromArguments();
        if (from == null) {
            navigationManager.goToPersonalOffice();
            return;
        }

        // A value that matches no case leaves the screen open after a successful login.
        switch (from) {
            case FROM_ORDER_REQUEST:
                // Clearing the back stack first keeps back navigation from the order screen from
                // returning to this login screen.
                navigationManager.clearBackStack();
                navigationManager.goToOrderFragment();
                break;
            case FROM_CART:
                navigationManager.clearBackStack();
                navigationManager.goToCart();
                break;
            case FROM_PRODUCT:
                // Back to the product the login was opened from.
                navigationManager.back(getActivity());
                break;
        }
    }



    /**
     * Password errors take priority, then a status of "417", then the phone field; when the errors
     * are null or empty, nothing is shown.
     */
    private void handleExceptions(String errorBody) {

        Gson gson = new GsonBuilder().create();

        // Gson returns null for empty input, which the null check below covers.
        SingleError errobj = gson.fromJson(errorBody, SingleError.class);

        if (errobj != null) {
            if (errobj.getErrors() != null && !errobj.getErrors().isEmpty()) {

                if (ErrorUtils.isPasswordError(errobj.getErrors())) {
                    showPasswordError(errobj.getErrors());
                } else if (errobj.getStatus().contentEquals("417")){
                    navigationManager.goToConfirmRegistration(getPhoneNumber(), true);
                } else {
                    showPhoneError(errobj.getErrors());
                }
                return;
            }
        }
    }

    private void showPasswordError(String error) {
        etPassword.setError(error);
        etPassword.requestFocus();
    }

    private void showPhoneError(String error) {
        etPhoneNumber.setError(error);
        etPhoneNumber.requestFocus();
    }

    @OnClick(R.id.btnRegister)
    public void onRegisterClicked() {
        navigationManager.goToRegistration();
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgetPasswordClicked() {
        navigationManager.goToRestorePasswordStepOne();
    }

}
