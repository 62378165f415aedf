/*
 * Lists the user's favorite products from FavoritesManager. A swipe removes a product, and a
 * floating button shares the whole list as text. The adapter is created once in onViewCreated and
 * refilled from FavoritesManager on every onResume. showEmpty switches the share button and the
 * empty-state text based on FavoritesManager.isEmpty(), and both onResume and each swipe call it.
 * onStart hides the toolbar star and onStop shows it again, so the star is hidden only while this
 * fragment is started.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.adapter.ProductListAdapter;
import ua.fendelia.manager.FavoritesManager;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.FavoriteProduct;
import ua.fendelia.model.Product;
import ua.fendelia.utils.Formatter;
import ua.fendelia.utils.IntentUtils;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class FavoriteFragment extends Fragment {

    @BindView(R.id.txt_favorites_empty_state)
    TextView txtEmptyState;

    @BindView(R.id.rv_favorites)
    RecyclerView recyclerView;

    @BindView(R.id.fab_favorites)
    FloatingActionButton fab;

    private NavigationManager navigationManager;

    private ProductListAdapter adapter;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This fragment builds its own NavigationManager over getFragmentManager() rather than
        // taking one from the activity.
        navigationManager = new NavigationManager(getFragmentManager());

        ((OnChangeToolbar) getActivity()).change(getString(R.string.title_favorites));
        setupRecycleView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onViewCreated, so adapter is already set here. The reload lets
        // favorites changed on other screens show up when the user returns.
        showEmpty();
        adapter.update(loadProduct());

    }

    private void showEmpty() {
        // INVISIBLE rather than GONE, so the button and text keep their layout space.
        fab.setVisibility(FavoritesManager.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        txtEmptyState.setVisibility(FavoritesManager.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }


    private void setupRecycleView() {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The first fill of the list; onResume loads it again right after.
        adapter = new ProductListAdapter(recyclerView, loadProduct());

        adapter.setListener((position, item) -> navigationManager.goToProductDetail(item));

        recyclerView.setAdapter(adapter);

        // swiping an item left or right removes it from favorites
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            // Drag flags are 0 in the constructor, so no move ever reaches this; returning false
            // keeps the order unchanged.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The product is read and deleted from FavoritesManager before it is removed from
                // the adapter list, while the position still points at it. notifyDataSetChanged
                // redraws every row, and showEmpty then hides the share button once the last
                // favorite is gone.
                FavoritesManager.delete(adapter.getProducts().get(viewHolder.getAdapterPosition()));
                adapter.getProducts().remove(viewHolder.getAdapterPosition());
                adapter.notifyDataSetChanged();
                showEmpty();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @OnClick(R.id.fab_favorites)
    public void onShareClick() {
        // Shares the adapter's current list, which already reflects any swipes.
        String text = Formatter.formatFavorites(adapter.getProducts());
        IntentUtils.shareText(getContext(), text);
    }

    private List<Product> loadProduct() {
        // Unwraps each FavoriteProduct to its Product and keeps the order; an empty store gives an
        // empty list.
        List<FavoriteProduct> all = FavoritesManager.getAll();
        List<Product> data = new ArrayList<>();
        for (FavoriteProduct favoriteProduct : all) {
            data.add(favoriteProduct.getProduct());
        }
        return data;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Casts to the app's own Toolbar view, which exposes setStarVisibility.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_container);
        toolbar.setStarVisibility(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_container);
        toolbar.setStarVisibility(true);

    }
}
