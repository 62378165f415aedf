/*
 * Stores the signed-in user's id and auth token in a private preferences file; a user counts as
 * registered only while a non-null token is stored.
 */
package ua.fendelia.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Для отримання кешованих даних
 */
public class UserSharedPreferencesRepository {

    private final String SP_USER = "SP_USER";
    private final String SP_USER_ID = "SP_USER_ID";
    private final String SP_USER_AUTH_TOKEN = "SP_USER_AUTH_TOKEN";

    private SharedPreferences sharedPreferences;

    public UserSharedPreferencesRepository(Context context) {
        this.sharedPreferences = context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    public void writeUserId(int userId) {
        sharedPreferences.edit().putInt(SP_USER_ID, userId).apply();
    }

    public int getUserId() {
        // -1 means no id was ever written.
        return sharedPreferences.getInt(SP_USER_ID, -1);
    }

    public void unregister() {
        // Putting a null string removes the key in SharedPreferences, so isUserRegistered then
        // returns false; the user id is left in place.
        sharedPreferences.edit().putString(SP_USER_AUTH_TOKEN, null).apply();
    }

    public boolean isUserRegistered() {
        return sharedPreferences.contains(SP_USER_AUTH_TOKEN) ? getAuthToken() != null : false;
    }

    public void writeAuthToken(String authToken) {
        sharedPreferences.edit().putString(SP_USER_AUTH_TOKEN, authToken).apply();
    }

    public String getAuthToken() {
        return sharedPreferences.getString(SP_USER_AUTH_TOKEN, null);
    }
}
