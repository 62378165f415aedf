package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a push-token registration; it is only logged.
 */
public class TokenSuccess {

    /**
     * false when the key is missing, because Gson keeps the default.
     */
    @SerializedName("success")
    private boolean success;

    @Override
    public String toString() {
        return "TokenSuccess{" +
                "success=" + success +
                '}';
    }
}
