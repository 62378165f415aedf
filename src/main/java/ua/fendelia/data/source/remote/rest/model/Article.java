package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * One article; the list and the detail request both return this shape. text is HTML and date is
 * a display string.
 */
public class Article {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("text")
    private String text;

    @SerializedName("date")
    private String date;

    @SerializedName("img")
    private String img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }
}
