/*
 * A RelativeLayout with a foreground drawable on every platform level. It works the same way as
 * the other layouts here. The constructors fetch a helper from ForegroundHelperFactory, and each
 * drawable hook runs the RelativeLayout version before forwarding to the helper. When the platform
 * supports foregrounds natively, the helper is an inert stub and the getter and setter use the
 * platform implementation. Otherwise the helper keeps the drawable and tracks its state, bounds
 * and drawing.
 */
package ua.fendelia.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FRelativeLayout extends RelativeLayout {
    private ForegroundHelper mForegroundHelper;
    public FRelativeLayout(Context context) {
        super(context);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, null,0);
    }

    public FRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, attrs,0);
    }

    public FRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, attrs,defStyleAttr);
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
        mForegroundHelper.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after the children keeps the foreground layered over all child views.
        mForegroundHelper.dispatchDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Returning true for the helper's drawable lets it invalidate and animate this layout
        // through its callback.
        return super.verifyDrawable(who) || mForegroundHelper.verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        mForegroundHelper.jumpDrawablesToCurrentState();
    }

    @Override
    public Drawable getForeground() {
        // Native support means the platform field holds the foreground and the stub holds nothing,
        // so both accessors must branch the same way.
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
