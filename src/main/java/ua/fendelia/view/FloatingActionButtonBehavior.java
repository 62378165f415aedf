/*
 * CoordinatorLayout behavior for a clans FloatingActionButton that lifts the button above
 * overlapping Snackbars and hides or shows it on vertical nested scrolls. The constructor with
 * Context and AttributeSet lets the behavior be named from XML. layoutDependsOn marks Snackbar
 * layouts as dependencies. Each change to one of them recomputes the offset from all overlapping
 * snackbars, and updateTranslation applies it, remembering the last value in mTranslationY.
 */
package ua.fendelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior {

    private static final String TAG = "FloatingActionButtonBeh";
    /**
     * Last applied translation, starting at 0. It is used to skip updates that change nothing and
     * to detect a full-height jump.
     */
    private float mTranslationY;

    public FloatingActionButtonBehavior(Context context, AttributeSet a) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child instanceof FloatingActionButton && dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
        // Returns false because only the translation is changed, never the child's layout position
        // or size.
        return false;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        float translationY = getTranslationY(parent, child);
        if (translationY != mTranslationY) {
            ViewCompat.animate(child).cancel();

            // A change equal to the snackbar height means a whole snackbar appeared or left, for
            // example a move from 0 to -144 with a 144 px snackbar, and it is animated. Smaller
            // changes, such as during the snackbar's own slide, are set directly so the button
            // follows it.
            if (Math.abs(translationY - mTranslationY) == dependency.getHeight()) {
                ViewCompat.animate(child).translationY(translationY).setListener(null);
            } else {
                ViewCompat.setTranslationY(child, translationY);
            }

            mTranslationY = translationY;
        }
    }

    private float getTranslationY(CoordinatorLayout parent, View child) {
        // Starts at 0, and Math.min can only lower it, so the result is never positive: the button
        // moves up or stays put.
        float minOffset = 0;
        final List<View> dependencies = parent.getDependencies(child);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            final View dependency = dependencies.get(i);
            if (dependency instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, dependency)) {
                // A snackbar with height 144 and translationY 48 gives -96, lifting the button 96
                // px while the snackbar is still sliding in.
                minOffset = Math.min(minOffset,
                        ViewCompat.getTranslationY(dependency) - dependency.getHeight());
            }
        }
        return minOffset;
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final View child,
                                       final View directTargetChild, final View target, final int nestedScrollAxes) {
        // Accepts any nested scroll along the vertical axis.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(
                coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);
        // The cast requires this behavior to be attached only to a clans FloatingActionButton; any
        // other view throws ClassCastException.
        FloatingActionButton fab = (FloatingActionButton) child;
        if (dyConsumed > 0) {
            Log.d(TAG, "onNestedScroll: ");
            // The true argument animates the hide, and the show below.
            fab.hide(true);
        } else if (dyConsumed < 0) {
            fab.show(true);
        }
    }
}
