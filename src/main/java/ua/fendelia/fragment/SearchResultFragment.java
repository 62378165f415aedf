/*
 * Shows a list of products handed in as fragment arguments and opens a product's detail screen
 * when its row is tapped. newInstance stores the list in the arguments bundle. onViewCreated sets
 * up the RecyclerView and its adapter, and onResume reloads the list from the arguments into that
 * adapter each time the screen comes back.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.ProductListAdapter;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Product;

public class SearchResultFragment extends BaseFragment {
    private static final String TAG = "SearchResultFragment";
    /**
     * Bundle key under which newInstance stores the product list and onResume reads it back.
     */
    public static final String KEY_ARG_PRODUCTS = "key-products";

    @BindView(R.id.rv_products_found)
    RecyclerView rvFoundProducts;
    private ProductListAdapter productListAdapter;
    private ArrayList<Product> products;
    private NavigationManager navigationManager;

    public SearchResultFragment() {

    }

    /**
     * Putting the list into the arguments lets it be read again after the fragment is recreated.
     */
    public static SearchResultFragment newInstance(ArrayList<Product> products) {
        Bundle arg = new Bundle();
        arg.putParcelableArrayList(KEY_ARG_PRODUCTS, products);
        SearchResultFragment instance = new SearchResultFragment();
        instance.setArguments(arg);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_products_search_result, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host activity to be a ContainerActivity; any other host throws
        // ClassCastException here.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // Creates productListAdapter, which onResume uses, so this must run before the first
        // resume.
        setupRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set on every resume, because another screen may have changed it in
        // the meantime.
        ContainerActivity.getToolbar(getActivity()).setTitleText(R.string.title_products);
        // The list is read from the arguments again each time, so the adapter always shows the
        // list the fragment was created with.
        products = getArguments().getParcelableArrayList(KEY_ARG_PRODUCTS);
        productListAdapter.update(products);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    private void setupRecycleView() {
        // Rows do not change the RecyclerView's own size, which lets it skip re-measuring on
        // adapter updates.
        rvFoundProducts.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        rvFoundProducts.setLayoutManager(manager);
        productListAdapter = new ProductListAdapter(rvFoundProducts);
        // A tapped row passes its product to the navigation manager to open the detail screen.
        productListAdapter.setListener((view, item) -> navigationManager.goToProductDetail(item));
        rvFoundProducts.setAdapter(productListAdapter);
    }
}
