package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Password changed from the personal office: the user id and the token, which may be a new one.
 */
public class ChangePasswordResponse {

    @SerializedName("user_id")
    private int userId;

    @SerializedName("auth_key")
    private String authKey;

    public int getUserId() {
        return userId;
    }

    public String getAuthKey() {
        return authKey;
    }
}
