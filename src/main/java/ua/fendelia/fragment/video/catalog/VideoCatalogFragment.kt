/*
 * Shows a vertical list of videos fetched by a VideoListLoader, and tapping an entry opens that
 * video's link. The newInstance factories pack the parameters into the arguments Bundle, and lazy
 * properties read them back on first use. onViewCreated sets the host toolbar title and attaches
 * the adapter. onStart either starts the loader or refills the adapter from items cached in the
 * fragment. The loader callbacks toggle the swipe-refresh spinner, keep the list in reversed
 * order, and show the empty view when the list is empty or a toast when the data is null.
 */
package ua.fendelia.fragment.video.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_video_list.view.*
import ua.fendelia.R
import ua.fendelia.adapter.ContentAdapter
import ua.fendelia.adapter.VideoAdapter
import ua.fendelia.data.source.remote.rest.model.Video
import ua.fendelia.fragment.BaseFragment
import ua.fendelia.loader.VideoListLoader
import ua.fendelia.manager.NavigationManager
import ua.fendelia.utils.openLink
import ua.fendelia.view.bottompanel.OnChangeToolbar

class VideoCatalogFragment : BaseFragment(), LoaderManager.LoaderCallbacks<List<Video>> {

    companion object {
        fun newInstance(title: String,
                        loaderId: Int,
                        productId: Int? = null,
                        cultureId: Int? = null,
                        sectionId: Int? = null,
                        needShowSection: Boolean = false,
                        isAnother: Boolean = false) : VideoCatalogFragment {

            val arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putInt(LOADER_ID_KEY, loaderId)
                putBoolean(SHOW_SECTION_KEY, needShowSection)
                putBoolean(IS_ANOTHER_KEY, isAnother)
                // Ids passed as null are left out of the Bundle rather than stored.
                productId?.let { putInt(PRODUCT_KEY, it) }
                cultureId?.let { putInt(CULTURE_KEY, it) }
                sectionId?.let { putInt(SECTION_KEY, it) }
            }

            return VideoCatalogFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * This variant stores the loader id, an empty title and the section flag turned off.
         */
        fun newInstance(item: ContentAdapter.Item): VideoCatalogFragment {
            val arguments = Bundle().apply {
                putString(TITLE_KEY, "")
                putInt(LOADER_ID_KEY, item.id)
                putBoolean(SHOW_SECTION_KEY, false)
            }

            return VideoCatalogFragment().apply {
                this.arguments = arguments
            }
        }

        private const val TITLE_KEY = "TITLE_KEY"
        private const val LOADER_ID_KEY = "LOADER_ID_KEY"
        private const val PRODUCT_KEY = "PRODUCT_KEY"
        private const val CULTURE_KEY = "CULTURE_KEY"
        private const val SECTION_KEY = "SECTION_KEY"
        private const val SHOW_SECTION_KEY = "SHOW_SECTION_KEY"
        private const val IS_ANOTHER_KEY = "IS_ANOTHER_KEY"
    }

    /**
     * This is created on first access, in onViewCreated, so needShowSection is read only after the
     * arguments have been set.
     */
    val adapter by lazy {
        VideoAdapter(needShowSection) {
            openLink(it.getLink())
        }
    }

    /**
     * If arguments is null, the cast fails with an exception, so the fragment must be created
     * through newInstance.
     */
    val title by lazy { arguments?.getString(TITLE_KEY) as String }
    val loaderId by lazy { arguments?.getInt(LOADER_ID_KEY) as Int }
    /**
     * Bundle.getInt returns 0 for a missing key, so an id omitted in newInstance comes back as 0
     * rather than null. It is null only when arguments itself is null.
     */
    val cultureId by lazy { arguments?.getInt(CULTURE_KEY) }
    val productId by lazy { arguments?.getInt(PRODUCT_KEY) }
    val sectionId by lazy { arguments?.getInt(SECTION_KEY) }
    val needShowSection by lazy { arguments?.getBoolean(SHOW_SECTION_KEY) as Boolean }
    /**
     * The item-based newInstance never stores this key, and getBoolean then returns false.
     */
    val isAnother by lazy { arguments?.getBoolean(IS_ANOTHER_KEY) as Boolean }

    var navigationManager: NavigationManager? = null
    /**
     * This field lives as long as the fragment, not its view, so a recreated view can be refilled
     * without loading again.
     */
    var items: List<Video> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as OnChangeToolbar).change(title)

        val layoutManager = LinearLayoutManager(context)
        with(requireView()) {
            rv_content_list.layoutManager = layoutManager
            rv_content_list.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()

        // Reuse already loaded items instead of starting the loader again
        if (items.isEmpty()) {
            // Registered on this fragment's own LoaderManager, so two catalog instances never
            // share a loader, whatever their loaderId.
            LoaderManager.getInstance(this).initLoader(loaderId, Bundle(), this)
        } else {
            adapter.setData(items)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<Video>> {
        view?.swipe_container_content_list?.isRefreshing = true
        // context!! requires the fragment to be attached when the loader is created.
        return VideoListLoader(context!!, productId, cultureId, sectionId, isAnother)
    }

    override fun onLoadFinished(loader: Loader<List<Video>>, data: List<Video>?) {
        view?.swipe_container_content_list?.isRefreshing = false

        data?.let {
            // The list is reversed for both items and the adapter, so [a, b, c] is shown as [c, b,
            // a].
            items = it.reversed()
            adapter.setData(it.reversed())

            // An empty but non-null result leaves items empty, so the next onStart goes back to
            // the loader.
            if (it.isEmpty()) {
                view?.emptyView?.visibility = View.VISIBLE
            } else {
                view?.emptyView?.visibility = View.GONE
            }
        } ?: run {
            Toast.makeText(context, R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The adapter is not cleared on reset, so it keeps showing the last delivered list.
     */
    override fun onLoaderReset(loader: Loader<List<Video>>) { }
}
