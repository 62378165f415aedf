/*
 * Prefixes a relative image path with the image host. List images pass the path in the img query
 * parameter, and content images append it to a plain path.
 */
package ua.fendelia.utils;

public class ImageApiBuilder {
    public static String buildNewsListImage(String url) {
        return "http://images.example/?img=/i/cat/" + url;
    }

    public static String buildNewsContentImage(String url) {
        return "http://images.example/i/cat/" + url;
    }
}
