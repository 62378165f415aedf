/*
 * Runs the second step of password restore for the phone passed in its arguments. The user types
 * the SMS code, and the phone and code are posted to the confirm endpoint through AuthApiClient. A
 * good reply's user id and access token are written to UserSharedPreferencesRepository before
 * NavigationManager moves on. A CountDownTimer held in a field locks the resend link: creating the
 * view starts it, each resend restarts it, and onDestroy cancels it. Every network callback
 * returns early once getContext() is null, so a reply that arrives after the fragment has left its
 * activity touches no views or preferences.
 */
package ua.fendelia.fragment.restorepassword;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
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

/**
 * Second restore step: the code sent by SMS in step one is confirmed, the session it yields is
 * stored, and step three sets the new password. The restore counterpart of
 * ConfirmRegistrationFragment, on the same layout, with the same sixty-second lock on resending.
 */
public class RestorePasswordTwoFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the phone and onViewCreated reads it back.
     */
    private static final String BUNDLE_KEY_PHONE = "BUNDLE_KEY_PHONE";

    private SmsEditText etConfirmCode;
    private TextView tvSendAgain;

    private AuthApiClient authApiClient;
    private NavigationManager navigationManager;
    private CountDownTimer countDownTimer;
    private String phone;

    /**
     * onViewCreated reads the phone from the arguments set here, so the fragment has to be built
     * through this method and not the bare constructor.
     */
    public static RestorePasswordTwoFragment newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PHONE, phone);
        RestorePasswordTwoFragment fragment = new RestorePasswordTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The confirm-registration layout is reused, which is why the confirm button is found
        // under the id btnRegister below.
        return inflater.inflate(R.layout.fragment_confirm_registration, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast, so this fragment works only inside ContainerActivity; any
        // other host throws ClassCastException here.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        authApiClient = new AuthApiClient(getContext());
        phone = getArguments().getString(BUNDLE_KEY_PHONE);

        etConfirmCode = view.findViewById(R.id.etConfirmCode);
        tvSendAgain = view.findViewById(R.id.tvSendAgain);
        ((TextView) view.findViewById(R.id.tvSendText)).setText(getString(R.string.text_message_sent, phone));
        view.findViewById(R.id.btnRegister).setOnClickListener(v -> onConfirmClick());
        // A tap requests a new code and restarts the lock at once, without waiting for the
        // server's answer.
        tvSendAgain.setOnClickListener(v -> {
            sendSmsCodeAgain();
            startTimer();
        });
        // The first code was already sent in step one, so the lock starts as soon as the view
        // exists.
        startTimer();
    }

    /**
     * Locks the resend link for sixty seconds, counting down on it.
     */
    private void startTimer() {
        // Cancelling a running timer first means a restart never leaves two timers writing to the
        // same link.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvSendAgain.setEnabled(false);
        // Sixty seconds in one-second ticks. Each tick rewrites the link with the remaining time,
        // which DataUtils converts from milliseconds to seconds.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                tvSendAgain.setTextColor(Color.parseColor("#808080"));
                tvSendAgain.setText(getString(R.string.text_timer_send_again, DataUtils.convertToSecondsFromLong(millisUntilFinished)));
            }

            // At the end the link gets its resend text and second color, and it is enabled again
            // so it can be tapped.
            public void onFinish() {
                tvSendAgain.setText(getString(R.string.text_message_resent));
                tvSendAgain.setTextColor(Color.parseColor("#71be44"));
                tvSendAgain.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any further tick or finish callback from writing to the views of a
        // fragment that is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void onConfirmClick() {
        int smsCode;
        try {
            // The code is sent as an int, so leading zeros are lost: a code typed as 0457 parses
            // to 457. An empty field or one with non-digits throws and goes to the catch.
            smsCode = Integer.parseInt(etConfirmCode.getSmsCode());
        } catch (NumberFormatException nfe) {
            // An empty field gets the required-field message, and any other unparseable text gets
            // the mismatch message. No request is sent in either case.
            showSmsError(getString(etConfirmCode.getSmsCode().isEmpty() ? R.string.required_field_error : R.string.code_dont_match));
            return;
        }
        // As at registration, a successful status may still carry an error body.
        authApiClient.getAuthenticationService().confirm(phone, smsCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback can arrive after the fragment has left its activity. Without a
                // context, the preferences and views used below are not touched.
                if (getContext() == null) return;
                try {
                    // The body is read as text once: the error body for a failing status, the
                    // normal body otherwise.
                    String result = response.isSuccessful() ? response.body().string() : response.errorBody().string();
                    // An error reply is parsed as SingleError and its message is put on the code
                    // field, so the user stays on this step to try again.
                    if (!response.isSuccessful() || result.contains("errors")) {
                        SingleError error = new Gson().fromJson(result, SingleError.class);
                        if (error != null) showSmsError(error.getErrors());
                        return;
                    }
                    // Step three sends the new password with this session's token.
                    ConfirmResponse confirmResponse = new Gson().fromJson(result, ConfirmResponse.class);
                    // Both values are stored before navigating, so they are already in place when
                    // step three starts.
                    UserSharedPreferencesRepository repository = new UserSharedPreferencesRepository(getContext());
                    repository.writeUserId(confirmResponse.getUserId());
                    repository.writeAuthToken(confirmResponse.getAccessToken());
                    // The keyboard is hidden before the screen changes, so it does not stay open
                    // over step three.
                    closeKeyboard();
                    navigationManager.goToRestorePasswordStepThree(phone, false);
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getContext() == null) return;
                // A network failure shows only a short toast. The typed code is kept, so the user
                // can tap confirm again.
                Toast.makeText(getContext(), R.string.error_downloading, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a new SMS code by sending the restore request again for the same phone. The result
     * is reported only by a toast, and the timer runs either way.
     */
    private void sendSmsCodeAgain() {
        authApiClient.getAuthenticationService().restorePassword(phone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), response.isSuccessful() ? R.string.text_sms_code_sent_again : R.string.unknown_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void closeKeyboard() {
        // Only the view that holds focus can give the window token needed to hide the keyboard.
        // With nothing focused there is nothing to hide.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showSmsError(String errorMessage) {
        // Moving focus to the field puts the error where the user is typing.
        etConfirmCode.setError(errorMessage);
        etConfirmCode.requestFocus();
    }
}
