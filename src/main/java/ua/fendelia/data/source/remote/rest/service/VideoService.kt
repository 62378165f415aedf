/*
 * Retrofit calls for the video catalog: ids of products with videos, ids of cultures with videos,
 * and the videos themselves.
 */
package ua.fendelia.data.source.remote.rest.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

import ua.fendelia.data.source.remote.rest.model.CultureIdForVideo
import ua.fendelia.data.source.remote.rest.model.ProductIdForVideo
import ua.fendelia.data.source.remote.rest.model.Video

interface VideoService {
    @GET("v1/youtube-videos/products?sectionID=1")
    fun productsForVideo(): Call<List<ProductIdForVideo>>

    @GET("v1/youtube-videos/cultures")
    fun culturesForVideo(): Call<List<CultureIdForVideo>>

    /**
     * Retrofit leaves out any query parameter passed as null, so unset filters are not sent.
     */
    @GET("v1/youtube-videos")
    fun videos(@Query("cultureID") cultureId: String? = null,
               @Query("productID") productId: Int? = null,
               @Query("sectionID") sectionId: Int? = null): Call<List<Video>>
}
