/*
 * First step of password restore: it reads a phone number, asks the server to start a restore for
 * it, and on success moves to step two with that number. onViewCreated builds the preferences
 * repository, navigation manager and API client, and the click handlers depend on all three.
 * Server errors are parsed as one message and shown on the phone field. They arrive either as a
 * success body containing "errors" or as an error body. Network failures show a toast.
 */
package ua.fendelia.fragment.restorepassword;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import ua.fendelia.data.source.remote.rest.model.RestorePasswordResponse;
import ua.fendelia.data.source.remote.rest.model.SingleError;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.view.PhoneEditText;

public class RestorePasswordOneFragment extends BaseFragment {

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.etPhoneNumber)
    PhoneEditText etPhoneNumber;

    /**
     * This field and the two below are null until onViewCreated assigns them.
     */
    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    private AuthApiClient authApiClient;

    private NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_restore_password_step_one, container, false);

        // Fills the @BindView fields and attaches the @OnClick handlers before the view is
        // returned.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        // The cast requires the host activity to be a ContainerActivity; any other host throws
        // ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // The client gets the token stored at this moment; a token written later is not passed to
        // it.
        authApiClient = new AuthApiClient(getContext(), userSharedPreferencesRepository.getAuthToken());

        changeTitle(getActivity());
    }

    private void changeTitle(Activity activity) {
        ((ContainerActivity) activity).change(getString(R.string.title_restore_password));
    }

    @OnClick(R.id.btnCancel)
    public void cancelRestore() {
        navigationManager.back(getActivity());
    }

    @OnClick(R.id.btnNext)
    public void onNextClicked() {

        // The number sent to the server comes from getClearPhoneNumber, not from the raw field
        // text.
        String phoneNumber = etPhoneNumber.getClearPhoneNumber();

        // An empty number stops here with a field error, and no request is sent.
        if (phoneNumber.isEmpty()) {
            etPhoneNumber.setError(getString(R.string.required_field_error));
            etPhoneNumber.requestFocus();
            return;
        }

        Call<ResponseBody> call = authApiClient.getAuthenticationService().restorePassword(phoneNumber);
        // Retrofit runs the request in the background and, on Android, delivers these callbacks on
        // the main thread, so they can touch views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Gson gson = new GsonBuilder().create();
                if (response.isSuccessful()) {
                    try {
                        // A response body can be read only once, so its text is kept in a string
                        // and reused for both the check and the error parse.
                        String responseJson = response.body().string();
                        // Any body containing the substring "errors" anywhere takes the error
                        // path, even with a success status.
                        if (responseJson.contains("errors")) {
                            handleExceptions(responseJson);
                        } else {
                            RestorePasswordResponse resp = gson.fromJson(responseJson, RestorePasswordResponse.class);
                            // phoneNumber is captured from onNextClicked, so step two receives the
                            // number as it was when the button was pressed.
                            navigationManager.goToRestorePasswordStepTwo(phoneNumber);
                        }
                    } catch (IOException i) {
                        i.printStackTrace();
                    }
                } else {
                    try {
                        // Bodies of non-success statuses go through the same parsing as inline
                        // errors.
                        String responseJson = response.errorBody().string();
                        handleExceptions(responseJson);
                    } catch (IOException | JsonParseException i) {
                        i.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The fragment may already be detached when the request fails. Without a context
                // no toast can be built, so the failure is dropped.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handleExceptions(String responseJson) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        // Gson returns null for an empty body, which is why the result is null-checked.
        SingleError singleError = gson.fromJson(responseJson, SingleError.class);
        if (singleError != null) {
            // A missing or empty message counts as no error, and nothing is shown.
            if (singleError.getErrors() != null && !singleError.getErrors().isEmpty()) {
                showPhoneError(singleError.getErrors());
            }
        }
    }

    private void showPhoneError(String phoneError) {
        etPhoneNumber.setError(phoneError);
        etPhoneNumber.requestFocus();
    }
}
