package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same envelope as FieldMessageList: the fields arrive under "items".
 */
public class FieldList {

    /**
     * Stays null when the response has no "items" key.
     */
    @SerializedName("items")
    private List<Field> fields;

    /**
     * May return null; an absent "items" is not turned into an empty list.
     */
    public List<Field> getFields() {
        return fields;
    }
}
