/*
 * Builds the Retrofit VideoService once, in the constructor. Requests go through an OkHttp client
 * with a Chuck interceptor made from the given context, and bodies are converted by a default
 * Gson.
 */
package ua.fendelia.data.source.remote.rest

import android.content.Context

import com.google.gson.GsonBuilder
import com.readystatesoftware.chuck.ChuckInterceptor

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ua.fendelia.data.source.remote.rest.service.VideoService

class VideoApiClient(context: Context) {
    companion object {
        /**
         * Retrofit resolves service paths against this base, which must end with a slash.
         */
        val BASE_URL = "http://video-api.example/api/"
    }

    val videoService: VideoService

    init {
        val gson = GsonBuilder().create()
        val client = OkHttpClient.Builder().addInterceptor(ChuckInterceptor(context)).build()
        videoService = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(gson)
            )
            .build()
            .create(VideoService::class.java)
    }
}
