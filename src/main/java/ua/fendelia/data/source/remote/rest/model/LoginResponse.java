package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Successful login: the user id and the token to send with later requests.
 */
public class LoginResponse {

    /**
     * Primitive int, so a missing "user_id" reads as 0, not null.
     */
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
