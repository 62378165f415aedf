/*
 * Shows news page by page with a loader. onStart starts the first load only when nothing is kept.
 * Scrolling near the end restarts the loader at an offset equal to the current item count. Each
 * result is turned into ContentAdapter items and appended both to the adapter and to loadedItems.
 * A swipe refresh restarts the loader with an empty bundle and clears both lists. loadedItems is
 * created in onCreate and params is saved in onStop, so both outlive a destroyed view and let
 * onStart rebuild the list without a reload.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.adapter.listener.EndlessRecyclerViewScrollListener;
import ua.fendelia.data.source.remote.rest.model.News;
import ua.fendelia.loader.NewsListLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.view.RecyclerItemClickListener;

/**
 * The paged news list; the news counterpart of ArticleListFragment, on the same layout, with its
 * own loader id on the activity's loader manager.
 */
public class NewsListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<News>> {
    /**
     * onDestroy uses the same id to remove the loader from the activity's manager.
     */
    private static final int ID_LOADER_NEWS_LIST = 1;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvNewsList;

    private NavigationManager navigationManager;
    private ContentAdapter adapter;
    private EndlessRecyclerViewScrollListener.InstanceParams params;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Mirrors everything added to the adapter, so a fresh view can be refilled in onStart.
     */
    private List<ContentAdapter.Item> loadedItems;

    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the list lasts as long as the fragment
        // instance, not just its view.
        loadedItems = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rvNewsList = view.findViewById(R.id.rvArticlesList);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();

        setupRecycleView();

        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The empty bundle makes onCreateLoader use offset 0 and the default quantity. The
            // scroll state and both lists are cleared, so the first page replaces the old items
            // instead of being appended to them.
            getActivity().getSupportLoaderManager().restartLoader(ID_LOADER_NEWS_LIST, new Bundle(), this);
            scrollListener.resetState();
            adapter.clear();
            loadedItems.clear();
        });
    }

    private void setupRecycleView() {
        rvNewsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvNewsList.setLayoutManager(layoutManager);

        adapter = new ContentAdapter(getContext());
        adapter.setTypeOfContent(ContentAdapter.TypeOfContent.NEWS);
        rvNewsList.setAdapter(adapter);

        // The tapped position indexes the adapter's items, so the adapter and the list must stay
        // in step.
        rvNewsList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                (view, position) -> navigationManager.goToNewsDetail(adapter.getItem(position))));

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Bundle args = new Bundle();
                // The offset is the number of items already shown. With 20 items loaded, the next
                // request starts at 20 and asks for the default quantity.
                args.putInt(ArticleListFragment.KEY_OFFSET, totalItemsCount);
                args.putInt(ArticleListFragment.KEY_QUANTITY, ArticleListFragment.DEFAULT_QUANTITY_ITEMS);
                // restartLoader, not initLoader: initLoader would hand back the existing loader
                // with its old result instead of loading the new page.
                getActivity().getSupportLoaderManager().restartLoader(ID_LOADER_NEWS_LIST, args, NewsListFragment.this);
            }
        };
        rvNewsList.addOnScrollListener(scrollListener);
    }

    /**
     * Loads the first page only while nothing has arrived; on a return to this screen the kept
     * items and scroll state come back instead.
     */
    @Override
    public void onStart() {
        super.onStart();
        ContainerActivity.setupToolbarForList(getActivity());
        // An empty list means nothing has loaded yet, so the first page is fetched.
        if (loadedItems.size() == 0) {
            getActivity().getSupportLoaderManager().initLoader(ID_LOADER_NEWS_LIST, new Bundle(), this);
        } else {
            adapter.update(loadedItems);
            // Restores the scroll listener's saved paging state, so its next offset matches the
            // restored items.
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
        // The loader lives in the activity's manager, which outlives this fragment, so it is
        // removed here.
        getActivity().getSupportLoaderManager().destroyLoader(ID_LOADER_NEWS_LIST);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved while the view still exists, so onStart can hand it back after a return to this
        // screen.
        params = scrollListener.getInstanceParams();
    }

    @Override
    public Loader<List<News>> onCreateLoader(int i, Bundle bundle) {
        // The spinner shows for every load, page loads included. onLoadFinished hides it.
        swipeRefreshLayout.setRefreshing(true);
        // A bundle without keys, as on first load or refresh, gives offset 0 and the default
        // quantity.
        return new NewsListLoader(getContext(), bundle.getInt(ArticleListFragment.KEY_OFFSET, 0),
                bundle.getInt(ArticleListFragment.KEY_QUANTITY, ArticleListFragment.DEFAULT_QUANTITY_ITEMS));
    }

    @Override
    public void onLoadFinished(Loader<List<News>> loader, List<News> list) {
        swipeRefreshLayout.setRefreshing(false);
        // A null list signals a failed load. The items already shown stay, and only a toast
        // appears.
        if (list == null) {
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
            return;
        }
        List<ContentAdapter.Item> input = new ArrayList<>();
        for (News n : list) {
            input.add(new ContentAdapter.Item(n.getId(), n.getName(), n.getText(), n.getDate(), n.getImg()));
        }
        // An empty page leaves the adapter and loadedItems unchanged.
        if (input.size() > 0) {
            adapter.add(input);
            loadedItems.addAll(input);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<News>> loader) {
    }
}
