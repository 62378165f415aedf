/*
 * Shows videos in a RecyclerView, optionally grouped under section header rows. setData flattens
 * the videos into the shared items list, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that list by position. Each item reports its own view type, that type
 * picks the holder class, and the holder's bind fills the row from the item. Video rows pass
 * clicks to the listener given at construction.
 */
package ua.fendelia.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.item_section.view.*
import kotlinx.android.synthetic.main.item_video.view.*

import ua.fendelia.R
import ua.fendelia.data.source.remote.rest.model.Video
import ua.fendelia.utils.inflate

class VideoAdapter(
    val needShowSection: Boolean = false,
    val onVideoClickListener: (Video) -> Unit
) :
    RecyclerView.Adapter<VideoAdapter.ItemViewHolder>() {

    companion object {
        const val SECTION_VIEW_TYPE = 1
        const val VIDEO_VIEW_TYPE = 2
    }

    val items = mutableListOf<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            // Any type other than SECTION_VIEW_TYPE gets a video holder, so a new type needs its
            // own branch here.
            SECTION_VIEW_TYPE -> SectionViewHolder(parent.inflate(R.layout.item_section))
            else -> VideoViewHolder(parent.inflate(R.layout.item_video), onVideoClickListener)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Null data leaves the list empty. With sections, groupBy keeps the order in which each
     * sectionId first appears: ids 2,1,2 give Section(2), video, video, Section(1), video.
     */
    fun setData(data: List<Video>?) {
        items.clear()
        data?.let {
            if (needShowSection) {
                val groups = data.groupBy { it.sectionId }
                for (item in groups) {
                    items.add(Section(item.key))
                    items.addAll(item.value)
                }
            } else {
                items.addAll(data)
            }
        }
        // Redraws every row, because the whole list was replaced.
        notifyDataSetChanged()
    }

    interface Item {

        fun getViewType(): Int
    }

    data class Section(val sectionId: Int) : Item {

        override fun getViewType() = SECTION_VIEW_TYPE

        fun getTitleId(): Int {
            // Any id outside the four constants falls back to the catalog title.
            return when (sectionId) {
                CATALOG -> R.string.video_catalog
                FASHION -> R.string.video_fashion
                POLE_ONLINE -> R.string.pole_online
                TECHNOLOGY -> R.string.video_technology
                else -> R.string.video_catalog
            }
        }

        companion object {
            const val CATALOG = 1
            const val FASHION = 2
            const val POLE_ONLINE = 3
            const val TECHNOLOGY = 4
        }
    }

    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: Item)
    }

    class VideoViewHolder(itemView: View, val onVideoClickListener: (Video) -> Unit) :
        ItemViewHolder(itemView) {

        override fun bind(item: Item) {
            // An item of the wrong type is skipped, so the row keeps whatever a recycled view last
            // showed.
            if (item is Video) {
                itemView.textTextView.text = item.text
                itemView.titleTextView.text = item.title
                Picasso.with(itemView.context).load(item.getPreviewUrl()).into(itemView.preview)
                itemView.setOnClickListener { onVideoClickListener(item) }
            }
        }
    }

    class SectionViewHolder(itemView: View) : ItemViewHolder(itemView) {

        override fun bind(item: Item) {
            if (item is Section) {
                itemView.sectionTitle.setText(item.getTitleId())
            }
        }
    }
}
