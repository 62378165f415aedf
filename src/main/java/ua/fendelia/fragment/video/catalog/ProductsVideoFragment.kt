/*
 * Lists products that have videos, with an alphabet fast scroller, and opens the video catalog for
 * the tapped product. Product ids come from the video service once and are stored on the fragment,
 * so a recreated view reuses them. setupRecycleView loads the matching products from the local
 * repository, attaches the adapter and the scroller, and builds the alphabet index. The index must
 * be built after adapter.update, because it reads the products the adapter then holds.
 */
package ua.fendelia.fragment.video.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.viethoa.RecyclerViewFastScroller
import com.viethoa.models.AlphabetItem

import kotlin.collections.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ua.fendelia.R
import ua.fendelia.activity.ContainerActivity
import ua.fendelia.adapter.ProductForSelectAdapter
import ua.fendelia.data.source.ProductRepository
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp
import ua.fendelia.data.source.remote.rest.VideoApiClient
import ua.fendelia.data.source.remote.rest.model.ProductIdForVideo
import ua.fendelia.fragment.BaseFragment
import ua.fendelia.manager.NavigationManager
import ua.fendelia.model.Product
import ua.fendelia.view.bottompanel.OnChangeToolbar

class ProductsVideoFragment : BaseFragment() {
    private var navigationManager: NavigationManager? = null

    /**
     * Built on first use from the current view's RecyclerView. That first use is in
     * setupRecycleView, after the view exists.
     */
    private val adapter: ProductForSelectAdapter by lazy {
        ProductForSelectAdapter(requireView().findViewById(R.id.recycle_view_products_list))
    }
    private val productRepository = ProductRepository(ProductsLocalDataSourceImp())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_list_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as ContainerActivity).change(getString(R.string.video_catalog))
        navigationManager = NavigationManager(fragmentManager)
        (activity as OnChangeToolbar).change(getString(R.string.title_products))

        if (ids.isEmpty()) {
           loadProducts()
        } else {
           setupRecycleView()
        }
    }

    /**
     * Product ids from the server. Empty means not loaded yet. The list is only appended to, so it
     * outlasts the view.
     */
    val ids = ArrayList<Int>()

    private fun loadProducts() {
        // context!! needs the fragment attached when the request starts.
        VideoApiClient(context!!).videoService.productsForVideo().enqueue(object : Callback<List<ProductIdForVideo>> {
            override fun onResponse(call: Call<List<ProductIdForVideo>>, response: Response<List<ProductIdForVideo>>) {

                if (response.isSuccessful) {
                    for (i in 0 until response.body()!!.size) {
                        ids.add(response.body()!![i].productId)
                    }

                    // The response can arrive after the view is destroyed. The ids stay, and the
                    // next onViewCreated builds the list from them.
                    if (view != null) setupRecycleView()
                } else
                   Toast.makeText(
                            context ?: return, R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show()

            }

            override fun onFailure(call: Call<List<ProductIdForVideo>>, t: Throwable) {
                Toast.makeText(
                        context ?: return, R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun setupRecycleView() {
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycle_view_products_list).layoutManager = layoutManager
        adapter.setListener(object : ProductForSelectAdapter.OnClickItemProductListener {
            override fun onClick(position: Int, product: Product) {
                // Passes the product id times 141 (product 7 gives 987), the product id, no
                // culture id, 1, and two false flags.
                navigationManager?.goToVideoCatalog(product.name, product.id * 141, product.id, null, 1, false, false)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycle_view_products_list).adapter = adapter
        requireView().findViewById<RecyclerViewFastScroller>(R.id.fast_scroller_product_list)
                .setRecyclerView(requireView().findViewById(R.id.recycle_view_products_list))

        // Fills the adapter with the repository's products for the fetched ids. This must come
        // before the alphabet index, which reads adapter.getProducts().
        adapter.update(productRepository.getAllInIds(ids))

        updateAphabeticScroll()
    }

    private fun updateAphabeticScroll() {
        val mapIndex = mutableListOf<AlphabetItem>()
        val fscList = ArrayList<String>()

        // Example: names Apple, Avocado, Banana give A at position 0 and B at position 2. Letters
        // are case sensitive, so a and A form separate sections.
        val size = adapter.getProducts().size
        for (i in 0 until size) {
            val product: Product = adapter.getProducts()[i] as Product
            val s = product.name
            // A null or blank name gives no section, and that product adds nothing to the index.
            val section = s?.let { if (s.trim().isNotEmpty()) s.substring(0, 1) else null }

            // fscList holds letters already seen, so only the first product with each letter is
            // recorded as that letter's jump target.
            if (section != null && !fscList.contains(section)) {
                fscList.add(section)
                mapIndex.add(AlphabetItem(i, section, false))
            }
        }

        requireView().findViewById<RecyclerViewFastScroller>(R.id.fast_scroller_product_list).setUpAlphabet(mapIndex)
    }

    companion object {
        private const val TAG = "ProductListFragment"
    }
}
