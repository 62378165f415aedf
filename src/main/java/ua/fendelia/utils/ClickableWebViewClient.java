/*
 * WebViewClient base class that intercepts every link load. A URL that starts with the configured
 * prefix is turned into an item by the subclass's findProduct and handed to onProductLinkHandled.
 * YouTube URLs are opened through an ACTION_VIEW intent, and any other URL is loaded in the same
 * WebView. setStartWithUrl must be called before the first link loads, because String.startsWith
 * throws when its argument is null.
 */
package ua.fendelia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Класс для отработки клика при загрузках страницы
 * */


public abstract class ClickableWebViewClient<T> extends WebViewClient {
    /**
     * Used only to start the external YouTube intent.
     */
    private Context context;
    /**
     * Начальный урл ссылки в статье
     * */
    private String startWithUrl;

    /**
     * @param context контекст для открытия внешних ссылок
     * */
    public ClickableWebViewClient(Context context) {
        super();
        this.context = context;
    }



    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix is checked before the YouTube host, so a prefix that also matches YouTube
        // URLs routes them to findProduct.
        if(url != null && url.startsWith(startWithUrl)){
            T product = findProduct(url);
            onProductLinkHandled(product);
            return true;
        } else if (url != null && url.startsWith("https://www.youtube.com/")) {
            watchYoutubeVideo(context, url);

            return true;
        }

        view.loadUrl(url);
        // Every branch returns true, so the WebView never loads a URL on its own. Ordinary links
        // are loaded by the explicit loadUrl call just above.
        return true;
    }

    public abstract void onProductLinkHandled(T product);

    public abstract T findProduct(String javaPathLink);

    public String getStartWithUrl() {
        return startWithUrl;
    }

    public void setStartWithUrl(String startWithUrl) {
        this.startWithUrl = startWithUrl;
    }

    /**
     * The id parameter is a full URL, not a video id, and it is parsed into the Uri of a VIEW
     * intent that the system resolves to an app or a browser.
     */
    public static void watchYoutubeVideo(Context context, String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));

        context.startActivity(appIntent);
    }
}
