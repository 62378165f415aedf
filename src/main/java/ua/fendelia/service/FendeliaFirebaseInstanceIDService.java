/*
 * On each token refresh, reads the new Firebase instance token and sends it asynchronously to the
 * token server with the "ua" and "android" parameters. The server's answer is only logged. Right
 * after the call is queued, the stored "subscription_set" in the "subscribe" preferences is reset
 * to an empty set. The reset does not wait for the push to succeed or fail.
 */
package ua.fendelia.service;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.fendelia.data.source.remote.rest.TokenApiClient;
import ua.fendelia.data.source.remote.rest.model.TokenSuccess;

public class FendeliaFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseInstanceIDServi";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");
        TokenApiClient tokenApiClient = new TokenApiClient(getApplicationContext());
        Call<TokenSuccess> call = tokenApiClient.getTokenService().push(refreshedToken, "ua", "android");
        // enqueue returns at once, and Retrofit runs the callbacks later, so the preference reset
        // below always runs before either of them.
        call.enqueue(new Callback<TokenSuccess>() {
            @Override
            public void onResponse(Call<TokenSuccess> call, Response<TokenSuccess> response) {
                Log.d(TAG, "onResponse: Token server response: " + response.body());
            }

            @Override
            public void onFailure(Call<TokenSuccess> call, Throwable t) {
                Log.d(TAG, "onFailure: Refreshed token was not pushed!");
            }
        });

        Application application = getApplication();
        SharedPreferences sharedPreferences = application.getSharedPreferences("subscribe", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Replacing the stored set with an empty one means any code that reads "subscription_set"
        // after a refresh sees no subscriptions.
        Set<String> emptySet = new HashSet<>();
        editor.putStringSet("subscription_set", emptySet);
        // apply writes to disk in the background, unlike commit, so this method does not block on
        // the write.
        editor.apply();
    }
}
