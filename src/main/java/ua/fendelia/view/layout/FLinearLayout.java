/*
 * A LinearLayout that can show a foreground drawable whatever the platform level. Each constructor
 * gets a ForegroundHelper from ForegroundHelperFactory. Each drawable hook first runs the normal
 * LinearLayout behaviour and then forwards to the helper. With native support the helper is a
 * shared stub that ignores every call, and the foreground lives in the platform's own field;
 * otherwise the helper stores, sizes and draws it.
 */
package ua.fendelia.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FLinearLayout extends LinearLayout {
    private ForegroundHelper mForegroundHelper;
    public FLinearLayout(Context context) {
        super(context);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, null,0);
    }

    public FLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mForegroundHelper = ForegroundHelperFactory.getInstance(this, context, attrs,0);
    }

    public FLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Children are drawn first, so the foreground the helper draws ends up on top of them.
        super.dispatchDraw(canvas);
        mForegroundHelper.dispatchDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // The foreground counts as this view's drawable, so invalidation and scheduling requests
        // it sends through its callback are accepted.
        return super.verifyDrawable(who) || mForegroundHelper.verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        mForegroundHelper.jumpDrawablesToCurrentState();
    }

    @Override
    public Drawable getForeground() {
        // The same test the factory used decides where the foreground is kept, so getter and
        // setter always read and write the same place.
        if(ForegroundHelperFactory.hasNativeSupport(getContext())){
            return super.getForeground();
        }
        return mForegroundHelper.getForeground();
    }

    @Override
    public void setForeground(Drawable foreground) {
        if(ForegroundHelperFactory.hasNativeSupport(getContext())){
            super.setForeground(foreground);
        }else
            mForegroundHelper.setForeground(foreground);
    }
}
