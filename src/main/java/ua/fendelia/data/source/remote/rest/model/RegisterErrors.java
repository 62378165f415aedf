package ua.fendelia.data.source.remote.rest.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Per-field validation messages; each getter joins its field's messages into one line per message,
 * or returns null when the field has none.
 */
public class RegisterErrors {

    @SerializedName("password")
    private List<String> password;

    @SerializedName("email")
    private List<String> email;

    public String getPasswordErrors() {
        // ["too short", "no digit"] gives "too short\nno digit". An empty list gives an empty
        // string, not null.
        return password == null ? null : TextUtils.join("\n", password);
    }

    public String getEmailErrors() {
        return email == null ? null : TextUtils.join("\n", email);
    }
}
