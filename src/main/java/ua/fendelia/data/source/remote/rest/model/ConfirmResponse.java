package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Successful SMS-code confirmation: the user id and the token to send with later requests.
 */
public class ConfirmResponse {

    @SerializedName("user_id")
    private int userId;

    /**
     * Named "access_token" here; login and password-change answers call it "auth_key".
     */
    @SerializedName("access_token")
    private String accessToken;

    public int getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
