/*
 * Shows the cultures that have videos and opens the video catalog for the tapped one. On view
 * creation it fetches culture ids from the video service once and stores them on the fragment, so
 * a later view reuses them. setupRecycleView joins those ids with the local culture repository to
 * build the rows, adds an extra row when a null id was returned, and sends clicks to
 * NavigationManager. The adapter is created lazily from the current view, so it must first be
 * touched after the view exists, which setupRecycleView guarantees.
 */
package ua.fendelia.fragment.video.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import kotlinx.android.synthetic.main.fragment_cultures_pole_online_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ua.fendelia.R
import ua.fendelia.adapter.CommonListAdapter
import ua.fendelia.data.source.CultureRepository
import ua.fendelia.data.source.remote.rest.VideoApiClient
import ua.fendelia.data.source.remote.rest.model.CultureIdForVideo
import ua.fendelia.fragment.BaseFragment
import ua.fendelia.manager.NavigationManager
import ua.fendelia.model.CommonItem
import ua.fendelia.utils.ImagePathBuilder
import ua.fendelia.view.bottompanel.OnChangeToolbar

class CulturesVideoFragment : BaseFragment() {

    private var navigationManager: NavigationManager? = null
    val adapter: CommonListAdapter by lazy {
        CommonListAdapter(listOf(), requireView().findViewById(R.id.recycle_view_pole_online_list), true,
                CommonListAdapter.Type.PATH, false, false)
    }
    /**
     * Culture ids from the server, null allowed. Empty means not loaded yet. The list is only
     * appended to, so it lasts as long as the fragment instance.
     */
    val culturesId = mutableListOf<Int?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_cultures_pole_online_list, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationManager = NavigationManager(fragmentManager)

        (activity as OnChangeToolbar).change(getString(R.string.title_fields_online))
        if (culturesId.isEmpty()) {
            loadCultureIds()
        } else {
            setupRecycleView()
        }
    }

    private fun loadCultureIds() {
        // context!! needs the fragment attached when the request starts. The callback may arrive
        // after the view is gone.
        VideoApiClient(context!!).videoService.culturesForVideo().enqueue(object : Callback<List<CultureIdForVideo>> {
            override fun onResponse(call: Call<List<CultureIdForVideo>>, response: Response<List<CultureIdForVideo>>) {

                if (response.isSuccessful) {
                    // Each element's cultureId is appended in server order. Duplicates are kept,
                    // but they only feed contains checks.
                    for (i in 0 until response.body()!!.size) {
                        culturesId.add(response.body()!![i].cultureId)
                    }

                    // The ids are kept; if the view is gone, onViewCreated builds the list later.
                    if (view != null) {
                        setupRecycleView()
                    }
                } else {
                    // context is null once the fragment is detached, and then no toast is shown.
                    context?.let {
                        Toast.makeText(it, R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<List<CultureIdForVideo>>, t: Throwable) {
                context?.let {
                    Toast.makeText(it, R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun setupRecycleView() {
        // The RecyclerView's own size doesn't depend on its items, so it can skip relayout of
        // itself on item changes.
        recycle_view_pole_online_list.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)

        recycle_view_pole_online_list.layoutManager = layoutManager


        val cultures = mutableListOf<CommonItem>()
        // Rows follow the repository's order, not the server's. Ids the repository doesn't know
        // are dropped.
        for (culture in CultureRepository.getList()) {
            if (culturesId.contains(culture.id)) {
                cultures.add(CommonItem(culture.id, culture.name, ImagePathBuilder.buildCulturePicture(culture.picture)))
            }
        }
        // A null culture id stands for videos without a culture
        if (culturesId.contains(null))
            // The extra row goes last with id 0 and picture 0, which the click handler treats as
            // the row for videos without a culture.
            cultures.add(CommonItem(0, getString(R.string.another), 0))
        adapter.setData(cultures)

        adapter.setOnCLickItemListener(object : CommonListAdapter.OnClickItemListener {
            override fun onClick(position: Int, commonItem: CommonItem) {
                navigationManager?.apply {
                    // Id 0 marks the extra row added for a null culture id.
                    val isAnotherCultureId = commonItem.id == 0
                    // Passes the id times 141 (culture 2 gives 282), no product id, the culture id
                    // itself, then 3 and false. For the extra row the culture id is 0 and the last
                    // flag is true.
                    goToVideoCatalog(commonItem.name, commonItem.id * 141, null, commonItem.id, 3, false,
                            isAnotherCultureId)
                }
            }
        })

        recycle_view_pole_online_list.adapter = adapter
    }
}
