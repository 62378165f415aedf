/*
 * Shows the product catalogue as a vertical list, with a row of group filters above it and an
 * alphabetic fast scroller beside it. onViewCreated creates the repositories and fills the list
 * with every non-hidden product. It then builds the filter row from a leading "all" entry and one
 * entry per product group. A click on a filter reloads the list from the repository, and the
 * letter index is shown only for the "all" entry. Tapping a product opens its detail screen, and
 * the search button stores a snapshot of the screen in BlurUtil.background before navigating to
 * search.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.viethoa.RecyclerViewFastScroller;
import com.viethoa.models.AlphabetItem;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.ProductListAdapter;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.view.GroupView;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class ProductListFragment extends BaseFragment {
    private static final String TAG = "ProductListFragment";

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    @BindView(R.id.fab_search_products)
    FloatingActionButton fab;

    @BindView(R.id.group_view_product_group)
    GroupView groupView;

    @BindView(R.id.fastscroller)
    RecyclerViewFastScroller fastScroller;

    /**
     * Not bound by ButterKnife; it is looked up in the host activity's layout, so it belongs to
     * the activity rather than to this fragment's view.
     */
    ua.fendelia.view.Toolbar toolbar;
    private NavigationManager navigationManager;
    private ProductListAdapter adapter;
    private ProductRepository productRepository;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    /**
     * Passed to every repository query made on a group click; nothing in this class sets it to
     * true.
     */
    private boolean showHiddenItems = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_products_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The repositories must exist before setupRecycleView, which asks productRepository for
        // the initial list.
        productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        toolbar = getActivity().findViewById(R.id.toolbar_container);

        setupRecycleView();

        List<ProductGroup> productGroups = productRepository.getGroups();
        List<GroupView.Group> groups = new ArrayList<>();
        // The "all" entry uses id -1, which the click listener below treats as no group filter; it
        // sits at index 0, which is why select(0) highlights it.
        GroupView.Group groupAll = new GroupView.Group(-1, getContext().getString(R.string.title_all),
                ContextCompat.getColor(getContext(), R.color.grayDark));
        groups.add(groupAll);
        for (ProductGroup group : productGroups) {
            GroupView.Group productGroup = new GroupView.Group(group.getId(), group.getName(),
                    ContextCompat.getColor(getContext(), ProductGroupColorContract.getColor(group)));
            groups.add(productGroup);
        }
        groupView.setData(groups);

        groupView.select(0);

        // A click on a group id such as 3 loads only that group and hides the scroller, because
        // the letter index is built only for the unfiltered list; a click on -1 reloads
        // everything. adapter.update must run before updateAphabeticScroll, which reads
        // adapter.getProducts().
        groupView.setOnGroupClickListener(groupId -> {
            List<Product> products;
            if (groupId == -1) {
                products = productRepository.getAll(showHiddenItems);
            } else {
                products = productRepository.getListByGroupId(groupId, showHiddenItems);
            }
            if (products != null) {
                adapter.update(products);
                if(groupId == -1) {
                    updateAphabeticScroll();
                    fastScroller.setVisibility(View.VISIBLE);
                }else{
                    fastScroller.setVisibility(View.GONE);
                }
                // Returns to the top so the new list is not shown at the old scroll offset.
                rvProductList.scrollToPosition(0);
            }
        });

        // Assigned after the adapter's click listener was registered; the listener reads this
        // field only when a row is tapped, after this method has returned.
        navigationManager = new NavigationManager(getFragmentManager());

        // The host activity must implement OnChangeToolbar, or this cast throws
        // ClassCastException.
        OnChangeToolbar onChangeToolbar = (OnChangeToolbar) getActivity();
        onChangeToolbar.change(getString(R.string.title_products));
        toolbar = getActivity().findViewById(R.id.toolbar_container);
    }

    private void setupRecycleView() {
        rvProductList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvProductList.setLayoutManager(layoutManager);
        // The initial content is all products without hidden ones, which matches the "all" entry
        // selected at index 0.
        adapter = new ProductListAdapter(rvProductList, productRepository.getAll(false));
        adapter.setListener((v, product) -> {
            navigationManager.goToProductDetail(product);
        });
        rvProductList.setAdapter(adapter);
        // Attaches the scroller to this list, so tapping a letter scrolls it; the index is then
        // built from the adapter's initial products.
        fastScroller.setRecyclerView(rvProductList);
        updateAphabeticScroll();
    }

    /**
     * Builds one AlphabetItem per distinct first letter, pointing at the adapter position of the
     * first product that starts with it. For names "apple", "Avocado", "beet" this gives A at 0
     * and B at 2. The list is not sorted here, so each letter maps to the position where it first
     * appears.
     */
    private void updateAphabeticScroll(){
        ArrayList<AlphabetItem> mAlphabetItems = new ArrayList<>();
        List<String> strAlphabets = new ArrayList<>();
        for (int i = 0; i < adapter.getProducts().size(); i++) {
            String name = adapter.getProducts().get(i).getName();
            // Null or blank names are skipped, so substring(0, 1) never runs on an empty string.
            if (name == null || name.trim().isEmpty())
                continue;

            // Upper-cased, so "a" and "A" share one letter.
            String word = name.substring(0, 1).toUpperCase();

            if (!strAlphabets.contains(word)) {
                strAlphabets.add(word);
                mAlphabetItems.add(new AlphabetItem(i, word, false));
            }
        }

        fastScroller.setUpAlphabet(mAlphabetItems);
    }

    /**
     * The snapshot is taken before navigating, while this screen is still displayed;
     * SearchFieldMessageFragment reads BlurUtil.background to draw its blurred backdrop.
     */
    @OnClick(R.id.fab_search_products)
    public void onFabSearchClick() {
        BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
        navigationManager.goToSearch();
    }
}
