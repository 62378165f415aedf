/*
 * Holds one field record as read by Gson, with each JSON key bound to a String member through
 * @SerializedName. Each getter returns its stored value as is, except getDateCreate, which turns
 * the creation timestamp into a day-only date on every call. The setters only store values, so
 * there is no shared state and no required call order.
 */
package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Field {

    @SerializedName("id")
    private String id;

    @SerializedName("active")
    private String active;

    @SerializedName("culture")
    private String culture;

    @SerializedName("region")
    private String region;

    @SerializedName("name")
    private String name;

    /**
     * Kept as the raw server string, because getDateCreate never writes its result back and so
     * reformats it again on each read.
     */
    @SerializedName("date_create")
    private String dateCreate;

    @SerializedName("description")
    private String description;

    @SerializedName("last_post_id")
    private String lastPostId;

    @SerializedName("last_post_date")
    private String lastPostDate;

    /**
     * The JSON key is spelled ovner_name, and this member is filled only while the annotation
     * keeps that exact spelling.
     */
    @SerializedName("ovner_name")
    private String ovnerName;

    public String getOvnerName() {
        return ovnerName;
    }

    public void setOvnerName(String ovnerName) {
        this.ovnerName = ovnerName;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLastPostDate() {
        return lastPostDate;
    }

    public void setLastPostDate(String lastPostDate) {
        this.lastPostDate = lastPostDate;
    }

    public String getLastPostId() {
        return lastPostId;
    }

    public void setLastPostId(String lastPostId) {
        this.lastPostId = lastPostId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Both formatters are built on each call and use the device default locale, so a
     * SimpleDateFormat instance is never shared between callers.
     */
    public String getDateCreate() {
        DateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

        if (dateCreate == null) {
            return dateCreate;
        }

        // For example, "05.07.2020 09:30:00" parses and comes out as "05.07.2020", because parse
        // reads only the leading part that matches the pattern.
        try {
            // A null dateCreate is returned as is above, like FieldMessage.getDate_publish; only
            // ParseException is caught.
            return outputFormat.format(inputFormat.parse(dateCreate));
        } catch (ParseException e) {
            // A value that does not match the input pattern, such as "05.07.2020" with no time,
            // comes back unchanged instead of raising an error.
            return dateCreate;
        }
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
