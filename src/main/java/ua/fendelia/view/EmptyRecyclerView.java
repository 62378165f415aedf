/*
 * A RecyclerView whose empty view is shown or hidden by checkIfEmpty. That check is called from
 * setAdapter, from setEmptyView and from a data observer that follows whichever adapter is
 * current. The two setters can be called in either order, because each one runs the check.
 */
package ua.fendelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows a separate empty view while its adapter has no items. The check runs
 * again on every change the adapter reports.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only full changes, inserts and removals trigger a check; range changes and moves keep the
     * item count the same, so they cannot change whether the list is empty.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Detaching from the old adapter first stops a replaced adapter from still toggling this
        // view's empty view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * No adapter counts as empty.
     */
    public void checkIfEmpty() {
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            // When there is at least one item the empty view is set to GONE, so it takes no layout
            // space; the list's own visibility is never changed here.
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
