package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body whose "errors" is one message string; "status" carries a code such as "417".
 */
public class SingleError {

    /**
     * Kept as a string, so compare it with "417", not the number 417.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("errors")
    private String errors;

    public String getStatus() {
        return status;
    }

    public String getErrors() {
        return errors;
    }
}
