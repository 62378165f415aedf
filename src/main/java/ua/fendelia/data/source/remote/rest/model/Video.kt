/*
 * A video record parsed from JSON that also serves as a VideoAdapter row. Its YouTube preview and
 * watch URLs are built from videoId.
 */
package ua.fendelia.data.source.remote.rest.model

import com.google.gson.annotations.SerializedName

import ua.fendelia.adapter.VideoAdapter

data class Video(
    val id: Int,
    @SerializedName("youtube_id") val videoId: String,
    @SerializedName("section_id") val sectionId: Int,
    val text: String,
    val title: String,
    @SerializedName("culture_id") val cultureId: Int?
) : VideoAdapter.Item {

    override fun getViewType() = VideoAdapter.VIDEO_VIEW_TYPE

    fun getPreviewUrl() = "https://img.youtube.com/vi/$videoId/mqdefault.jpg"

    fun getLink() = "https://www.youtube.com/watch?v=$videoId"
}
