package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where the generated spreadsheet can be downloaded; the url is shared as plain text.
 */
public class ExcelResponse {

    /**
     * Null when the response has no "url" key.
     */
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
