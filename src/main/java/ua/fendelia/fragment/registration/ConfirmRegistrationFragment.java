/*
 * Runs the SMS confirmation step after sign-up or for an already registered user. The phone number
 * and an already-registered flag come only from the fragment arguments and are reread whenever
 * they are needed. The entered code goes to the confirm endpoint, and the returned user id and
 * token are stored before the app navigates on. A 60-second CountDownTimer shares the remaining
 * time through timeToEnd and keeps the resend link disabled, and each resend restarts it. Server
 * errors are shown on the code field, whether they come in an error body or in a successful body
 * that mentions errors.
 */
package ua.fendelia.fragment.registration;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import ua.fendelia.data.source.remote.rest.model.ConfirmResponse;
import ua.fendelia.data.source.remote.rest.model.SingleError;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.utils.DataUtils;
import ua.fendelia.view.SmsEditText;

public class ConfirmRegistrationFragment extends BaseFragment {

    /**
     * Argument key for the flag that picks both the sent-code wording and the screen reached after
     * confirmation.
     */
    private static final String BUNDLE_KEY_USER_ALREADY_REGISTERED = "BUNDLE_KEY_USER_ALREADY_REGISTERED";
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.etConfirmCode)
    SmsEditText etConfirmCode;
    @BindView(R.id.tvSendText)
    TextView tvSendText;
    @BindView(R.id.tvSendAgainWarning)
    TextView tvSendSmsWarning;
    @BindView(R.id.tvSendAgain)
    TextView tvSendAgain;

    private AuthApiClient authApiClient;

    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    private NavigationManager navigationManager;
    /**
     * Argument key for the phone number, written by getNewInstance and read by
     * getPhoneFromArguments.
     */
    private static final String BUNlDE_KEY_PHONE = "BUNLDE_KEY_PHONE";

    /**
     * Milliseconds left before resending is allowed. startTimerConfig sets it to 60000, each tick
     * lowers it by 1000, onFinish zeroes it, and a new timer is built from it.
     */
    private long timeToEnd = 0;
    private CountDownTimer countDownTimer;

    /**
     * Builds the fragment with its arguments. Without them the getters fall back to an empty phone
     * and false.
     */
    public static ConfirmRegistrationFragment getNewInstance(String phone, boolean alreadyRegistered) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNlDE_KEY_PHONE, phone);
        bundle.putBoolean(BUNDLE_KEY_USER_ALREADY_REGISTERED, alreadyRegistered);

        ConfirmRegistrationFragment confirmRegistrationFragment = new ConfirmRegistrationFragment();
        confirmRegistrationFragment.setArguments(bundle);
        return confirmRegistrationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_registration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        authApiClient = new AuthApiClient(getContext());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());

        String phone = getPhoneFromArguments();

        // Already registered users see the text_sms_send_before wording and new ones see
        // text_message_sent, both formatted with the phone.
        if (isUserRegisteredFromArguments()) {
            tvSendText.setText(getString(R.string.text_sms_send_before, phone));
        }
        else {
            tvSendText.setText(getString(R.string.text_message_sent, phone));
        }
        // Starting the countdown here keeps the resend link disabled for the first 60 seconds
        // after the screen opens.
        startTimerConfig();
    }

    private void setErrorCode() {
        etConfirmCode.setError(getString(R.string.code_dont_match));
        etConfirmCode.requestFocus();
    }

    /**
     * Returns false and marks the field as required when it holds no text at all. It checks the
     * whole text, not the extracted code.
     */
    private boolean isCodeIsNotEmpty() {
        if (etConfirmCode.getText().toString().isEmpty()) {
            etConfirmCode.setError(getString(R.string.required_field_error));
            etConfirmCode.requestFocus();
            return false;
        }
        else return true;
    }

    /**
     * Turns the SmsEditText code into an int. When the code can't be parsed, for example because
     * it holds letters, the field shows the code_dont_match error and -1 is returned.
     */
    private int getSmsCode() {
        String smsCode = etConfirmCode.getSmsCode();
        try {
            int code = Integer.parseInt(smsCode);
            return code;
        }
        catch (NumberFormatException nfe) {
            setErrorCode();
            return -1;
        }
    }

    /**
     * Returns an empty string when there are no arguments or no phone key, and
     * isUserRegisteredFromArguments likewise returns false.
     */
    private String getPhoneFromArguments() {
        Bundle bundle = getArguments();
        String phone = "";
        if (bundle != null && bundle.containsKey(BUNlDE_KEY_PHONE)) {
            phone = bundle.getString(BUNlDE_KEY_PHONE);
        }
        return phone;
    }

    private boolean isUserRegisteredFromArguments() {
        Bundle bundle = getArguments();
        boolean isRegistered = false;
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_USER_ALREADY_REGISTERED)) {
            isRegistered = bundle.getBoolean(BUNDLE_KEY_USER_ALREADY_REGISTERED);
        }
        return isRegistered;
    }

    /**
     * Requests a new code and restarts the 60-second lockout at once, without waiting for the
     * request's outcome.
     */
    @OnClick(R.id.tvSendAgain)
    public void onClickSendAgain() {
        String phone = getPhoneFromArguments();
        sendSmsCodeAgain(phone);
        startTimerConfig();
    }

    private void startTimerConfig() {
        timeToEnd = 60000L;

        tvSendAgain.setEnabled(false);
        startTimer();
    }

    /**
     * Builds and starts a timer from the current timeToEnd. The old timer must be cancelled first,
     * because two live timers would both lower the shared timeToEnd and the shown countdown would
     * drop two seconds each second.
     */
    private void startTimer() {
        // отменяем старый таймер
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(timeToEnd, 1000L) {

            public void onTick(long millisUntilFinished) {
                // The remaining time is lowered by hand rather than read from millisUntilFinished.
                // Starting from 60000, the first tick leaves 59000, and that value is what
                // DataUtils.convertToSecondsFromLong formats into the label.
                timeToEnd -= 1000L;


                tvSendAgain.setTextColor(Color.parseColor("#808080"));
                tvSendAgain.setText(getString(R.string.text_timer_send_again, DataUtils.convertToSecondsFromLong(timeToEnd)));
            }

            // Resets the time, shows text_message_resent and re-enables the link so
            // onClickSendAgain can run again.
            public void onFinish() {
                timeToEnd = 0;

                tvSendAgain.setText(getString(R.string.text_message_resent));
                tvSendAgain.setTextColor(Color.parseColor("#71be44"));
                tvSendAgain.setEnabled(true);
            }

        };
        countDownTimer.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stopping the timer here keeps its ticks from updating tvSendAgain after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @OnClick(R.id.btnRegister)
    public void onRegisterClick() {
        // Nothing is sent when the field is empty, because the required-field error is already
        // shown.
        if (isCodeIsNotEmpty()) {
            int smsCode = getSmsCode();
            String phone = getPhoneFromArguments();

            authApiClient.getAuthenticationService().confirm(phone, smsCode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();

                            Gson gson = new GsonBuilder().create();

                            // A 2xx body that contains the text errors anywhere is handled as an
                            // error rather than parsed as ConfirmResponse.
                            if (result.contains("errors")) {
                                handleExceptions(result);
                            } else {
                                ConfirmResponse confirmResponse = gson.fromJson(result, ConfirmResponse.class);
                                userSharedPreferencesRepository.writeUserId(confirmResponse.getUserId());
                                userSharedPreferencesRepository.writeAuthToken(confirmResponse.getAccessToken());
                                // The session is kept even when the user has left the screen.
                                if (getContext() == null) return;

                                // Hiding the keyboard needs the activity, which is why the context
                                // check comes first.
                                closeKeyboard();

                                // New users go to the registration-success screen and already
                                // registered ones go to the personal office.
                                if (!isUserRegisteredFromArguments()) {
                                    navigationManager.goToRegisterSuccessful();
                                } else {
                                    // go to personal office
                                    navigationManager.goToPersonalOffice();
                                }
                            }
                        } catch (IOException | JsonParseException e) {
                            // A body that can't be read or parsed is only logged, and the screen
                            // shows no message.
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Non-2xx replies carry their message in the error body, which is
                            // parsed the same way as an errors-bearing 2xx body.
                            String jsonString = response.errorBody().string();

                            handleExceptions(jsonString);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getContext() == null) return;
                    Toast.makeText(getContext(), "Register error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    private void closeKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void sendSmsCodeAgain(String phone) {
        // Calls the service's restorePassword with the phone to get a fresh code, and reports the
        // outcome only in a toast.
        authApiClient.getAuthenticationService().restorePassword(phone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both callbacks return early once the fragment has detached, since the toasts
                // need a context.
                if (getContext() == null) return;
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), R.string.text_sms_code_sent_again, Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the message from a SingleError-shaped body and shows it on the code field.
     */
    private void handleExceptions(String jsonString) {
        Gson gson = new GsonBuilder().create();

        SingleError singleError = gson.fromJson(jsonString, SingleError.class);
        // Gson returns null for an empty body, so nothing is shown in that case.
        if (singleError == null) return;

        String errorMessage = singleError.getErrors();

        showSmsError(errorMessage);
    }

    private void showSmsError(String errorMessage) {
        etConfirmCode.setError(errorMessage);
        etConfirmCode.requestFocus();
    }
}
