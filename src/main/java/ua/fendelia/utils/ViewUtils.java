package ua.fendelia.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtils {

    /**
     * The result is rounded to whole pixels, since callers use it for margins and widths.
     */
    public static int convertDpToPixels(Context context, int dp) {
        // Example: at density 2.75, 10 dp is 27.5 px, rounded to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Only the same listener instance that was added is removed; an equal new lambda removes
     * nothing.
     */
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
