/*
 * Carries one field message, which is the item type of FieldMessageList and the single result of
 * PoleOnlineService.getFieldMessage. Its members are public and have no @SerializedName, so under
 * Gson's default naming the JSON keys match the field names as written, underscores included. Most
 * getters return the raw value, but getDate_publish shortens the publish timestamp to a date and
 * getViews returns an empty string in place of null.
 */
package ua.fendelia.data.source.remote.rest.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FieldMessage {

    public String name;
    public String culture_id;
    public String url;
    public String id;
    public String region_id;
    public String text;
    public String blog_id;
    public String preview_text;
    public String date_publish;
    public String author_name;
    public String views;

    public String getBlog_id() {
        return blog_id;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCulture_id() {
        return culture_id;
    }

    public void setCulture_id(String culture_id) {
        this.culture_id = culture_id;
    }

    public String getPreview_text() {
        return preview_text;
    }

    public void setPreview_text(String preview_text) {
        this.preview_text = preview_text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    /**
     * A null value gives an empty string here, not null as in Field.getDateCreate. For example,
     * "05.07.2020 09:30:00" becomes "05.07.2020", and text the pattern cannot parse is returned
     * unchanged.
     */
    public String getDate_publish() {
        if (date_publish == null) return "";
        DateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

        try {
            return outputFormat.format(inputFormat.parse(date_publish));
        } catch (ParseException e) {
            return date_publish;
        }
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setDate_publish(String date_publish) {
        this.date_publish = date_publish;
    }

    public String getViews() {
        // A missing views value reads as "", so callers can show it without a null check.
        return views == null ? "" : views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
