/*
 * Loads a list of videos in the background, filtered by an optional product, culture and section.
 * Starting the loader always forces a fresh load, and loadInBackground runs a blocking request.
 * I/O failures are logged and produce null instead of a list.
 */
package ua.fendelia.loader

import android.content.Context
import android.util.Log
import androidx.loader.content.AsyncTaskLoader
import com.crashlytics.android.Crashlytics
import java.io.IOException
import ua.fendelia.data.source.remote.rest.VideoApiClient
import ua.fendelia.data.source.remote.rest.model.Video

class VideoListLoader(
        context: Context,
        val productId: Int? = null,
        val cultureId: Int? = null,
        val sectionId: Int? = null,
        val isAnother: Boolean
) : AsyncTaskLoader<List<Video>>(context) {

    companion object {
        private var TAG: String = "ArticleListLoader"
    }

    override fun onStartLoading() {
        super.onStartLoading()
        forceLoad()
    }

    override fun loadInBackground(): List<Video>? {
        return try {
            // A product id of 0 means no product filter, so it is sent as null.
            val id = if (productId == 0) null else productId
            // When isAnother is set, it overrides cultureId and sends the literal text "null".
            // Otherwise a culture id of 0 or null leaves the filter out.
            val cultureIds = if (isAnother) "null" else if (cultureId == 0) null else cultureId?.toString()

            // The blocking execute() runs on the loader's worker thread. Retrofit's body() is null
            // for a response that is not successful.
            VideoApiClient(context).videoService.videos(cultureIds, id, sectionId).execute().body()
        } catch (e: IOException) {
            Crashlytics.logException(e)
            Log.d(TAG, "loadInBackground: exception ", e)
            null
        }
    }
}
