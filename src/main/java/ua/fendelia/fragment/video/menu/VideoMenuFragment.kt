/*
 * Shows the video section menu: once the view exists it sets the host activity's toolbar title,
 * builds four fixed menu entries and binds them to the recycler view through CommonListAdapter.
 * Clicks are routed by each entry's id, not its list position, to NavigationManager destinations.
 * Two of those destinations open the video catalog with fixed numeric arguments. The host activity
 * must implement OnChangeToolbar, or the cast in onViewCreated throws.
 */
package ua.fendelia.fragment.video.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_video_menu.*
import ua.fendelia.R
import ua.fendelia.adapter.CommonListAdapter
import ua.fendelia.fragment.BaseFragment
import ua.fendelia.manager.NavigationManager
import ua.fendelia.model.CommonItem
import ua.fendelia.view.bottompanel.OnChangeToolbar

class VideoMenuFragment : BaseFragment() {

    var navigationManager: NavigationManager? = null

    companion object {

        fun newInstance(): VideoMenuFragment =
                VideoMenuFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_video_menu, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OnChangeToolbar).change(getString(R.string.video_catalog))
        // The field stays null until this runs, and the click handler reaches it only through safe
        // calls.
        navigationManager = NavigationManager(fragmentManager)
        // The ids are not in display order (1, 3, 4, 2). Because the click handler matches on id,
        // reordering this list changes only what is shown, not where each entry leads.
        val items = listOf(CommonItem(1, getString(R.string.video_catalog), R.drawable.ic_products),
                CommonItem(3, getString(R.string.pole_online), R.drawable.ic_fields_online),
                CommonItem(4, getString(R.string.video_technology), R.drawable.ic_cultures_safe),
                CommonItem(2, getString(R.string.video_fashion), R.drawable.ic_video_fashion)
        )
        val adapter = CommonListAdapter(
                items, sectionRecyclerView, true, CommonListAdapter.Type.RES, false, true
        )
        sectionRecyclerView.adapter = adapter
        adapter.setOnCLickItemListener(object : CommonListAdapter.OnClickItemListener {
            override fun onClick(position: Int, item: CommonItem) {
                // Any id without a branch is ignored and the click does nothing.
                when (item.id) {
                    1 -> navigationManager?.goToSelectProductForVideo()
                    2 -> navigationManager?.goToVideoCatalog(
                            getString(R.string.video_fashion), 122, null, null, 2, false, false)
                    3 -> navigationManager?.goToCulturesVideo()
                    4 -> navigationManager?.goToVideoCatalog(
                            getString(R.string.video_technology), 543, null, null, 4, false, false)
                }
            }
        })
    }
}
