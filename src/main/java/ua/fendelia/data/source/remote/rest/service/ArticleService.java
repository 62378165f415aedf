/*
 * Declares the Retrofit calls that fetch one article by id or a page of articles.
 */
package ua.fendelia.data.source.remote.rest.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ua.fendelia.data.source.remote.rest.model.Article;

/**
 * Retrofit service for Articles.
 */
public interface ArticleService {

    @GET("/api/")
    Call<Article> getArticle(@Query("id") int id);

    /**
     * Sends the rows argument as "row" and size as "rows".
     */
    @GET("?p=14&tags=<p>")
    Call<List<Article>> getArticles(@Query("row") int rows, @Query("rows") int size);
}
