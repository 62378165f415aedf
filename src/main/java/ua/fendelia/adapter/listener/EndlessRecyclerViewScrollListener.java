package ua.fendelia.adapter.listener;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A RecyclerView.OnScrollListener for endless scrolling.
 * <p/>
 * This class will take care of loading the data on demand when it's needed.
 * <p/>
 * New data is requested only if:
 *  1. all data previously requested was successfully loaded
 *  2. it's time to load more data
 * <p/>
 * #2 is checked by specifying the <code>visibleThreshold</code> value - threshold for visible
 * unread entities and current last visible item position in the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "EndlessRecyclerViewScro";

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 3;

    // The current offset index of data you have loaded
    private int currentPage = 0;

    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;

    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    // Sets the starting page index
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Grids count the threshold in rows, so it is scaled by span count: with the default 3 and 2
     * spans, loading starts when fewer than 6 items remain below.
     */
    public EndlessRecyclerViewScrollListener(GridLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        visibleThreshold = visibleThreshold * mLayoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        visibleThreshold = visibleThreshold * mLayoutManager.getSpanCount();
    }

    /**
     * Returns the largest position across the spans, or 0 for an empty array.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the furthest one decides
            // how close the end is.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list goes back to waiting, so the first non-empty load is then taken
            // as the finish of a request.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // If it's still loading, we check to see if the dataset count has changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            Log.d(TAG, "onScrolled: previousTotalItemCount - " + previousTotalItemCount);
        }

        // If it isn't currently loading, we check to see if we have breached the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (visibleThreshold + lastVisibleItemPosition) > totalItemCount) {
            currentPage++;
            Log.d(TAG, "onScrolled: currentPage - " + currentPage + " lastVisibleItemPosition - " + lastVisibleItemPosition);
            onLoadMore(currentPage, totalItemCount, view);
            // Set after onLoadMore, so no further request is made until the count grows or the
            // state is reset.
            loading = true;
        }
    }

    // Call whenever performing new searches
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPreviousTotalItemCount() {
        return previousTotalItemCount;
    }

    public void setPreviousTotalItemCount(int previousTotalItemCount) {
        this.previousTotalItemCount = previousTotalItemCount;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getStartingPageIndex() {
        return startingPageIndex;
    }

    public void setStartingPageIndex(int startingPageIndex) {
        this.startingPageIndex = startingPageIndex;
    }

    /**
     * Restores state saved by getInstanceParams, for example across a configuration change, so
     * paging carries on without asking again for pages already loaded.
     */
    public void setInstanceParams(InstanceParams params) {
        this.currentPage = params.getCurrentPage();
        this.startingPageIndex = params.getStartingPageIndex();
        this.previousTotalItemCount = params.getPreviousTotalItemCount();
        this.loading = params.isLoading();
    }

    public InstanceParams getInstanceParams() {
        return new InstanceParams(currentPage, previousTotalItemCount, loading, startingPageIndex);
    }

    public static class InstanceParams {
        // The current offset index of data you have loaded
        private int currentPage = 0;

        // The total number of items in the dataset after the last load
        private int previousTotalItemCount = 0;

        // True if we are still waiting for the last set of data to load.
        private boolean loading = true;

        // Sets the starting page index
        private int startingPageIndex = 0;

        public InstanceParams(int currentPage, int previousTotalItemCount, boolean loading, int startingPageIndex) {
            this.currentPage = currentPage;
            this.previousTotalItemCount = previousTotalItemCount;
            this.loading = loading;
            this.startingPageIndex = startingPageIndex;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPreviousTotalItemCount() {
            return previousTotalItemCount;
        }

        public boolean isLoading() {
            return loading;
        }

        public int getStartingPageIndex() {
            return startingPageIndex;
        }

        @Override
        public String toString() {
            return "InstanceParams{" +
                    "currentPage=" + currentPage +
                    ", previousTotalItemCount=" + previousTotalItemCount +
                    ", loading=" + loading +
                    ", startingPageIndex=" + startingPageIndex +
                    '}';
        }
    }
}
