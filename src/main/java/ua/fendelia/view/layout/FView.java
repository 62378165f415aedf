/*
 * A plain View with foreground support through the ForegroundView contract. It uses the same
 * helper forwarding as the layouts: platform behaviour first, then the helper. One difference is a
 * flag that can stop the helper from resizing the foreground when the view's size changes. The
 * flag only matters on the helper path, because the stub helper used with native support ignores
 * size changes anyway.
 */
package ua.fendelia.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class FView extends View implements ForegroundView {
    private ForegroundHelper mForegroundHelper;
    /**
     * When true, onSizeChanged leaves the foreground's bounds as they are instead of stretching
     * them to the new size.
     */
    private boolean mSkipOnSizeChanged = false;
    public FView(Context context) {
        super(context);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, null,0);
    }

    public FView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, attrs,0);
    }

    public FView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, attrs,defStyleAttr);
    }

    /**
     * Only later size changes are affected. setForeground still sets the bounds from the current
     * width and height when a drawable is assigned.
     */
    public void setSkipOnSizeChanged(boolean skipOnSizeChanged) {
        this.mSkipOnSizeChanged = skipOnSizeChanged;
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        mForegroundHelper.drawableHotspotChanged(x, y);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        mForegroundHelper.drawableStateChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With the flag clear, a resize from 0x0 to 200x80 sets the foreground bounds to
        // 0,0,200,80.
        if(!mSkipOnSizeChanged){
        mForegroundHelper.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The helper draws after the view's own dispatchDraw, so the foreground is the last thing
        // painted.
        mForegroundHelper.dispatchDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || mForegroundHelper.verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        mForegroundHelper.jumpDrawablesToCurrentState();
    }

    @Override
    public Drawable getForeground() {
        if(ForegroundHelperFactory.hasNativeSupport(getContext())){
            return super.getForeground();
        }
        return mForegroundHelper.getForeground();
    }

    @Override
    public void setForeground(Drawable foreground) {
        if(ForegroundHelperFactory.hasNativeSupport(getContext())){
            super.setForeground(foreground);
        } else {
            mForegroundHelper.setForeground(foreground);
        }
    }
}
