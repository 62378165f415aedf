/*
 * Declares Retrofit calls for news: getNews with an id returns one item, and getNews with row and
 * rows returns a list.
 */
package ua.fendelia.data.source.remote.rest.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ua.fendelia.data.source.remote.rest.model.News;

public interface NewsService {

    @GET("/api/")
    Call<News> getNews(@Query("id") int id);

    @GET("?p=5")
    Call<List<News>> getNews(@Query("row") int rows, @Query("rows") int size);
}
