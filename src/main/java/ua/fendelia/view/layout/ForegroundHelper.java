/*
 * Keeps one foreground drawable for a host view and drives it from the host's callbacks. init
 * reads android:foreground from the given attributes and installs it through setForeground. After
 * that the host forwards state, hotspot, size, draw and jump events, and the helper passes each
 * one to the drawable when one is set. setForeground owns the link between drawable and host: it
 * moves the callback, the will-not-draw flag and the bounds together.
 */
package ua.fendelia.view.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ForegroundHelper {
    private Drawable mForegroundSelector;
    private View mLayout;
    /**
     * Nothing shown sets this to true, so bounds normally cover the whole view.
     */
    private boolean mUseBackgroundPadding = false;
    private Rect mRectPadding;

    protected ForegroundHelper(View layout, Context context, AttributeSet attrs, int defStyle) {
        init(layout, context, attrs, defStyle);
    }

    void init(View layout, Context context, AttributeSet attrs, int defStyle) {
        mLayout = layout;
        // Only the android:foreground attribute is requested, so index 0 of the typed array is
        // that attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.foreground});
        Drawable drawable = ta.getDrawable(0);

        if (drawable != null) {
            setForeground(drawable);
        }

        // The TypedArray must be recycled after reading. The drawable it returned stays valid.
        ta.recycle();
    }

    @SuppressLint("NewApi")
    void drawableHotspotChanged(float x, float y) {
        if (mForegroundSelector != null) {
            mForegroundSelector.setHotspot(x, y);
        }
    }

    void drawableStateChanged() {
        Drawable foregroundSelector = mForegroundSelector;
        if (foregroundSelector != null && foregroundSelector.isStateful()) {
            // The view's state, such as pressed or focused, is copied into the drawable so a
            // selector picks the matching image.
            foregroundSelector.setState(mLayout.getDrawableState());
            foregroundSelector.invalidateSelf();
        }
    }

    void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mForegroundSelector != null) {
            if (mUseBackgroundPadding) {
                mForegroundSelector.setBounds(mRectPadding.left, mRectPadding.top, w - mRectPadding.right, h - mRectPadding.bottom);
            } else {
                mForegroundSelector.setBounds(0, 0, w, h);
            }
        }
    }

    void dispatchDraw(Canvas canvas) {
        if (mForegroundSelector != null) {
            mForegroundSelector.draw(canvas);
        }
    }

    boolean verifyDrawable(Drawable who) {
        return who == mForegroundSelector;
    }

    void jumpDrawablesToCurrentState() {
        Drawable foregroundSelector = mForegroundSelector;
        if (foregroundSelector != null) {
            foregroundSelector.jumpToCurrentState();
        }
    }

    void setForeground(Drawable drawable) {
        if (mForegroundSelector == drawable) {
            return;
        }
        if (mForegroundSelector != null) {
            // Detaching the old drawable stops it from invalidating or scheduling animation frames
            // on this view after it is replaced.
            mForegroundSelector.setCallback(null);
            mLayout.unscheduleDrawable(mForegroundSelector);
        }
        mForegroundSelector = drawable;

        if (drawable != null) {
            // The will-not-draw flag is cleared so the host still draws when a foreground is the
            // only content.
            mLayout.setWillNotDraw(false);
            drawable.setCallback(mLayout);
            if (drawable.isStateful()) {
                drawable.setState(mLayout.getDrawableState());
            }
            // Bounds are set now because onSizeChanged only fires on the next size change. Before
            // layout the width and height are 0, so the bounds stay empty until then.
            onSizeChanged(mLayout.getWidth(), mLayout.getHeight(), 0, 0);
        } else {
            mLayout.setWillNotDraw(true);
        }
        mLayout.invalidate();

    }

    Drawable getForeground() {
        return mForegroundSelector;
    }
}
