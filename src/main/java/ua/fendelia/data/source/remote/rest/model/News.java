package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

import ua.fendelia.utils.ImageApiBuilder;

/**
 * One news item; the list and the detail request both return this shape. text is HTML and date
 * is a display string.
 */
public class News {

    /**
     * Content images are referenced with paths relative to the image server.
     */
    private static final String RELATIVE_IMAGE_SRC = "src=\"/i/cat/";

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

    /**
     * Stores the raw HTML. getHtmlContent builds the absolute paths on each call and leaves text
     * unchanged.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    /**
     * The text with relative image paths made absolute, since a WebView given only the HTML has
     * no base to resolve them; applying it twice changes nothing more. Null text gives "".
     */
    public String getHtmlContent() {
        if (text == null) return "";
        // For example, src="/i/cat/a.jpg" becomes src=" + buildNewsContentImage("") + a.jpg", so
        // the empty call supplies the image base.
        return text.replace(RELATIVE_IMAGE_SRC, "src=\"" + ImageApiBuilder.buildNewsContentImage(""));
    }
}
