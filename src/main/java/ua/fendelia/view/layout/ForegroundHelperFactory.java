/*
 * Decides whether a view needs its own foreground helper or can rely on the platform.
 * hasNativeSupport requires both the app's target SDK and the running device to be at level 23 or
 * higher. In that case one shared stub is returned; otherwise each view gets a new
 * ForegroundHelper.
 */
package ua.fendelia.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class ForegroundHelperFactory {
    /**
     * The overridden no-op init runs from the base constructor, so the null arguments are never
     * used. Because setForeground does nothing, the stub never holds state and can be shared.
     */
    private static ForegroundHelper STUB_HELPER = new ForegroundHelper(null,null,null,0) {
        @Override
        void init(View layout, Context context, AttributeSet attrs, int defStyle) {
        }

        @Override
        void drawableHotspotChanged(float x, float y) {
        }

        @Override
        void drawableStateChanged() {
        }

        @Override
        void onSizeChanged(int w, int h, int oldw, int oldh) {
        }

        @Override
        void dispatchDraw(Canvas canvas) {
        }

        @Override
        boolean verifyDrawable(Drawable who) {
            return false;
        }

        @Override
        void jumpDrawablesToCurrentState() {

        }

        @Override
        void setForeground(Drawable drawable) {

        }
    };

    public static ForegroundHelper getInstance(View layout, Context context, AttributeSet attrs, int defStyle) {
        return hasNativeSupport(context)
                ? STUB_HELPER : new ForegroundHelper(layout, context, attrs, defStyle);
    }

    public static boolean hasNativeSupport(Context context) {
        boolean hasNativeSupport = false;
        int targetApi = context.getApplicationInfo().targetSdkVersion;
        // A target of 23 on a device running 22 fails the test, so the helper path is used.
        if (targetApi >= 23 && Build.VERSION.SDK_INT >= 23) {
            hasNativeSupport = true;
        }
        return hasNativeSupport;
    }
}
