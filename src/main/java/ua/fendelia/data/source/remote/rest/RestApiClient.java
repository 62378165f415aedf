/*
 * Builds the news and article Retrofit services side by side. Both share one OkHttp client with a
 * Chuck interceptor and one default Gson, and differ only in their base URL. Callers take
 * whichever service they need from the getters.
 */
package ua.fendelia.data.source.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.data.source.remote.rest.service.ArticleService;
import ua.fendelia.data.source.remote.rest.service.NewsService;

/**
 * News and articles live on different sites, so each service gets its own base. The list paths
 * ("?p=...") resolve against the base path; the detail path "/api/" is absolute.
 */
public class RestApiClient {
    public static final String NEWS_BASE_URL = "http://site.example/api/";
    public static final String ARTICLES_BASE_URL = "http://content-site.example/api/";

    private final NewsService newsService;
    private final ArticleService articleService;

    public RestApiClient(Context context) {
        Gson gson = new GsonBuilder().create();
        // One client serves both Retrofit instances, so they share its connection pool and the
        // interceptor's record of traffic.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(context)).build();
        newsService = build(NEWS_BASE_URL, client, gson).create(NewsService.class);
        articleService = build(ARTICLES_BASE_URL, client, gson).create(ArticleService.class);
    }

    /**
     * Both base URLs end in "/", which Retrofit requires. Without it, build() throws
     * IllegalArgumentException.
     */
    private static Retrofit build(String baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public NewsService getNewsService() {
        return newsService;
    }

    public ArticleService getArticleService() {
        return articleService;
    }
}
