/*
 * Shows articles as an endlessly scrolling list. Pages of DEFAULT_QUANTITY_ITEMS come from
 * ArticleListLoader, with the offset taken from the number of items already in the list, and each
 * page is turned into ContentAdapter items and appended. loadedItems mirrors everything appended,
 * so onStart can refill a rebuilt view without reloading, and the scroll listener's paging state
 * saved in onStop is restored then too. Pull-to-refresh starts again from offset 0 and resets the
 * listener, the adapter and the cache. The loader sits on the activity's LoaderManager under one
 * id, so each restart replaces the previous request.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.adapter.listener.EndlessRecyclerViewScrollListener;
import ua.fendelia.view.RecyclerItemClickListener;
import ua.fendelia.data.source.remote.rest.model.Article;
import ua.fendelia.loader.ArticleListLoader;
import ua.fendelia.manager.NavigationManager;

public class ArticleListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Article>> {
    private static final String TAG = "ArticleListFragment";
    /**
     * Registered on the activity's loader manager and destroyed explicitly in onDestroy.
     */
    private static final int ID_LOADER_ARTICLE_LIST = 2;
    public final static String KEY_OFFSET = "key-offset";
    public final static String KEY_QUANTITY = "key-quantity";

    /**
     * Page size for every request; onCreateLoader also falls back to it when the bundle has no
     * quantity.
     */
    public final static int DEFAULT_QUANTITY_ITEMS = 5;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvArticlesList)
    RecyclerView rvArticlesList;

    private NavigationManager navigationManager;

    private ContentAdapter adapter;

    /**
     * The scroll listener's paging state, saved in onStop and given back in onStart; it is null
     * until the first onStop.
     */
    private EndlessRecyclerViewScrollListener.InstanceParams params;

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Created in onCreate, so it outlives view re-creation and holds every item appended since the
     * last refresh.
     */
    private List<ContentAdapter.Item> loadedItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadedItems = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As on the detail screen, the host must be ContainerActivity.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();

        setupRecycleView();

        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        // The empty bundle has no offset, so the load restarts at 0; the listener, adapter and
        // cache are reset too, so the new first page is not appended after old items.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getActivity().getSupportLoaderManager().restartLoader(ID_LOADER_ARTICLE_LIST, new Bundle(), this);
            scrollListener.resetState();
            adapter.clear();
            loadedItems.clear();

        });


    }



    private void setupRecycleView() {
        rvArticlesList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvArticlesList.setLayoutManager(layoutManager);

        adapter = new ContentAdapter(getContext());
        adapter.setTypeOfContent(ContentAdapter.TypeOfContent.ARTICLE);
        rvArticlesList.setAdapter(adapter);

        // The tapped position indexes the adapter directly, and that item is passed on to the
        // detail screen.
        rvArticlesList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            navigationManager.goToArticleDetail(adapter.getItem(position));
        }));

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                Log.d(TAG, "onLoadMore: page - " + page + ", totalItemsCount - " + totalItemsCount);

                Bundle args = new Bundle();
                // The offset is the number of items already listed: with 10 shown, offset 10 and
                // quantity 5 request items 10 to 14.
                args.putInt(KEY_OFFSET, totalItemsCount);
                args.putInt(KEY_QUANTITY, DEFAULT_QUANTITY_ITEMS);

                // restartLoader forces a new load with the new arguments, whereas initLoader would
                // reuse the existing loader.
                getActivity().getSupportLoaderManager().restartLoader(ID_LOADER_ARTICLE_LIST, args, ArticleListFragment.this);

            }
        };
        rvArticlesList.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        ContainerActivity.setupToolbarForList(getActivity());

        // An empty cache, on first show or after a failed or empty load, starts a load; otherwise
        // the kept items are shown again without a request.
        if(loadedItems.size() == 0){
            getActivity().getSupportLoaderManager().initLoader(ID_LOADER_ARTICLE_LIST, new Bundle(), this);
        }else{
            adapter.update(loadedItems);
            // params is non-null here, because items only arrive after a first onStart, so a
            // non-empty cache means an onStop has already run.
            Log.d(TAG, "onStart: params - " + params.toString());
            scrollListener.setInstanceParams(params);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ContainerActivity.setToolbarWithTitle(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader belongs to the activity, so it must be destroyed here or it would outlive the
        // fragment.
        getActivity().getSupportLoaderManager().destroyLoader(ID_LOADER_ARTICLE_LIST);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved on every stop so the paging counters stay in step with loadedItems when onStart
        // restores them.
        params = scrollListener.getInstanceParams();
        Log.d(TAG, "onStop: params - " + params);
    }

    @Override
    public Loader<List<Article>> onCreateLoader(int i, Bundle bundle) {

        Log.d(TAG, "onCreateLoader: offset - " + bundle.getInt(KEY_OFFSET, 0) + ". q - " + bundle.getInt(KEY_QUANTITY, DEFAULT_QUANTITY_ITEMS));

        // The spinner is turned on for every load, page loads included, and onLoadFinished turns
        // it off on every result.
        swipeRefreshLayout.setRefreshing(true);
        return new ArticleListLoader(getContext(), bundle.getInt(KEY_OFFSET, 0), bundle.getInt(KEY_QUANTITY, DEFAULT_QUANTITY_ITEMS));
    }


    @Override
    public void onLoadFinished(Loader<List<Article>> loader, List<Article> list) {
        swipeRefreshLayout.setRefreshing(false);
        // On a null result the spinner is already off; nothing is appended, and the scroll
        // listener's state is left unchanged.
        if (list == null){
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
            return;
        }

        List<ContentAdapter.Item> input = new ArrayList<>();

        for (Article a: list){

            input.add(new ContentAdapter.Item(
                    a.getId(),
                    a.getName(),
                    a.getText(),
                    a.getDate(),
                    a.getImg()));
        }

        // An empty page changes nothing, so the adapter and loadedItems keep holding the same
        // items.
        if(input.size() > 0){
            adapter.add(input);
            loadedItems.addAll(input);
        }

    }

    @Override
    public void onLoaderReset(Loader<List<Article>> loader) {

    }
}
