/*
 * Shows a fixed list of products passed in at creation, under a title chosen by the caller.
 * newInstance packs the products and the title into the fragment's arguments. onViewCreated sets
 * up the list and adapter, then reads both values back and puts the title on the host activity's
 * toolbar. Tapping a row opens the product detail through the activity's shared NavigationManager.
 */
package ua.fendelia.fragment;

import android.content.Context;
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

public class ProductsForCultureFragment extends BaseFragment {

    private static final String TAG = "ProductsForCultureFragm";

    /**
     * Has the same value as SchemaCultureFragment.KEY_EXTRA_CULTURE; each key is used only in its
     * own fragment's arguments bundle.
     */
    public static final String KEY_ARG_PRODUCTS = "key-culture";
    public static final String KEY_ARG_TITLE = "key-title";

    @BindView(R.id.rv_products_for_culture)
    RecyclerView recyclerView;

    private NavigationManager navigationManager;
    private ProductListAdapter adapter;

    /**
     * The products and title go into the arguments rather than fields, because the framework
     * restores arguments when it re-creates the fragment. Product must be Parcelable for
     * putParcelableArrayList.
     */
    public static ProductsForCultureFragment newInstance(String title, ArrayList<Product> products) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ARG_PRODUCTS, products);
        args.putString(KEY_ARG_TITLE, title);
        ProductsForCultureFragment fragment = new ProductsForCultureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_products_for_culture, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a ContainerActivity; this fragment reuses its navigation manager rather
        // than creating its own.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // Must run before adapter.update below, because it creates the adapter.
        setupRecyclerView();
        ArrayList<Product> products = getArguments().<Product>getParcelableArrayList(KEY_ARG_PRODUCTS);
        adapter.update(products);

        String title = getArguments().getString(KEY_ARG_TITLE);
        ContainerActivity.getToolbar(getActivity()).setTitleText(title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach: ");
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; its contents arrive from the arguments in onViewCreated.
        adapter = new ProductListAdapter(recyclerView);
        adapter.setListener((v, product) -> {
            navigationManager.goToProductDetail(product);
        });
        recyclerView.setAdapter(adapter);
    }
}
