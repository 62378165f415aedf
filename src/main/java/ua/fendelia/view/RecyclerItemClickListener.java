package ua.fendelia.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of the RecyclerView it is added to, with the row's
 * view and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    /**
     * The RecyclerView touched last; the long press arrives later from the gesture detector and
     * looks its row up here.
     */
    private RecyclerView recyclerView;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes onTouchEvent report the ACTION_UP of a tap, which is the
                // one event that fires onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Set by the three-argument constructor or by the last onInterceptTouchEvent; the
                // ACTION_DOWN that starts a long press passes through there first.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this(context, listener);
        this.recyclerView = recyclerView;
    }

    /**
     * Takes the touch only when it completes a tap on a row; scrolling and the row's own views
     * still get every other event.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        recyclerView = view;
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a row, so a touch that begins between rows
        // never counts as a tap or a long press.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position is RecyclerView.NO_POSITION (-1) when the row no longer matches the
            // adapter, for example right after a data change and before the next layout.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
            // Claiming the final event sends the rest of the gesture to onTouchEvent, which is
            // empty, and cancels the touch for the row's children.
            return true;
        }
        return false;
    }

    /**
     * Nothing to do: a touch is only claimed on its last event, after onItemClick has already run.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * onLongItemClick does nothing unless overridden, so a lambda can stand for the tap alone.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        default void onLongItemClick(View view, int position) {
        }
    }
}
