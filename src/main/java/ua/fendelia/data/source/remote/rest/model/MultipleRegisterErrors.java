package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body whose "errors" is an object of per-field message lists. A string "errors" does not
 * fit and makes Gson throw JsonSyntaxException.
 */
public class MultipleRegisterErrors {

    /**
     * Null when the body has no "errors" key, so check it before calling its getters.
     */
    @SerializedName("errors")
    private RegisterErrors errors;

    public RegisterErrors getErrors() {
        return errors;
    }
}
