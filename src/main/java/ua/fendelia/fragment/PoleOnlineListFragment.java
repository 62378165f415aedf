/*
 * Shows a pull-to-refresh list of the fields that belong to one culture. newInstance stores the
 * culture ID and image path as arguments, and onViewCreated reads them back, mapping the ID
 * through PoleCulturesIdContract before anything else uses it. onActivityCreated then starts the
 * loader under the mapped ID plus a base, and a swipe restarts that same loader. onCreateLoader
 * turns on the spinner, and onLoadFinished turns it off and either swaps the adapter's items or
 * shows a toast. A tap looks up the tapped row in the adapter and passes its parsed ID, its name
 * and the image path to the NavigationManager.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.FieldAdapter;
import ua.fendelia.data.source.remote.rest.model.FieldList;
import ua.fendelia.loader.FieldListLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.utils.PoleCulturesIdContract;
import ua.fendelia.view.EmptyRecyclerView;
import ua.fendelia.view.RecyclerItemClickListener;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

/**
 * Lists the fields for one culture, loaded through a FieldListLoader on the fragment's
 * LoaderManager. Tapping a field opens its message list.
 */
public class PoleOnlineListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<FieldList> {
    private static final String TAG = "PoleOnlineListFragment";

    /**
     * ButterKnife.bind fills these in onCreateView through PoleOnlineListFragment_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    @BindView(R.id.poleOnlineList) EmptyRecyclerView poleOnlineList;
    @BindView(R.id.emptyTextView) TextView emptyTextView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    public static final String KEY_EXTRA_CULTURE = "key-culture-id";
    public static final String KEY_EXTRA_CULTURE_PATH = "key-culture-image_path";

    /**
     * Base for the loader ID. The mapped culture ID is added to it, so each culture gets its own
     * loader slot in the fragment's LoaderManager.
     */
    public static final int ID_LOADER_FIELDS_LIST = 100;

    /**
     * Holds the mapped culture ID once onViewCreated has run, not the raw one passed to
     * newInstance.
     */
    private int cultureId;
    private String imagePath;

    private NavigationManager navigationManager;

    /**
     * The refresh lambda reaches this as fragment.adapter, and the click listener reads its
     * current items.
     */
    FieldAdapter adapter;

    /**
     * The values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static PoleOnlineListFragment newInstance(int cultureId, String imagePath) {
        Bundle args = new Bundle();
        args.putInt(KEY_EXTRA_CULTURE, cultureId);
        args.putString(KEY_EXTRA_CULTURE_PATH, imagePath);
        PoleOnlineListFragment fragment = new PoleOnlineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pole_online_list, container,false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These casts assume the host activity is a ContainerActivity that also implements
        // OnChangeToolbar; any other host throws ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        ((OnChangeToolbar)getActivity()).change(getString(R.string.title_fields_online));

        cultureId = getArguments().getInt(KEY_EXTRA_CULTURE);
        // The loader ID is built from this mapped value, so with a mapped ID of 3 the loader is
        // 103.
        cultureId = PoleCulturesIdContract.getPoleCulturesId(cultureId);
        imagePath = getArguments().getString(KEY_EXTRA_CULTURE_PATH);

        // This must follow the imagePath assignment, because the adapter and the click listener
        // both capture imagePath.
        setupRecycleView();

        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        final PoleOnlineListFragment fragment = this;
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // restartLoader replaces the loader under the same ID, so onCreateLoader runs again
            // and shows the spinner. Clearing the adapter empties the list until onLoadFinished
            // fills it again.
            LoaderManager.getInstance(fragment).restartLoader(fragment.cultureId + ID_LOADER_FIELDS_LIST, new Bundle(), fragment);
            fragment.adapter.clear();
        });

    }

    private void setupRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        poleOnlineList.setLayoutManager(layoutManager);
        poleOnlineList.setEmptyView(emptyTextView);

        // The adapter starts with no items, and onLoadFinished fills it.
        adapter = new FieldAdapter(getContext(), new ArrayList<>(), imagePath);
        poleOnlineList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), poleOnlineList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current items. getId returns a string that is
                // parsed to an int, and a non-numeric ID throws NumberFormatException.
                navigationManager.goToMessageList(Integer.parseInt(adapter.getItems().get(position).getId()), adapter.getItems().get(position).getName(), imagePath);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        poleOnlineList.setAdapter(adapter);
    }

    @Override
    public Loader<FieldList> onCreateLoader(int i, Bundle bundle) {
        // This runs for the first initLoader and for every restartLoader, so it shows loading and
        // hides the empty text each time.
        swipeRefreshLayout.setRefreshing(true);
        emptyTextView.setVisibility(View.GONE);
        Log.d(TAG, "onCreateLoader: ");
        return new FieldListLoader(getContext(), cultureId);
    }

    @Override
    public void onLoadFinished(Loader<FieldList> loader, FieldList fieldList) {
        swipeRefreshLayout.setRefreshing(false);

        poleOnlineList.checkIfEmpty();
        // A null result is treated as a failed load. It shows a toast and leaves the current items
        // in place.
        if(fieldList == null){
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
        } else {
            // A non-null result whose field list is null also leaves the adapter as it was.
            if(fieldList.getFields() != null) {
                adapter.replace(fieldList.getFields());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<FieldList> loader) {
        // Nothing is released here, so the adapter keeps its last items.
        Log.d(TAG, "onLoaderReset: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This needs cultureId, which onViewCreated sets before this runs. If the LoaderManager
        // already has a loader with this ID, initLoader reuses it and delivers its last result
        // instead of loading again.
        LoaderManager.getInstance(this).initLoader(cultureId + ID_LOADER_FIELDS_LIST, new Bundle(), this);
    }
}
