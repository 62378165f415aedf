/*
 * Builds selection drawables shaped like a view's rendered pixels and sets them as a frame's
 * foreground. The view's drawing-cache bitmap becomes either a MaskDrawable, used before Lollipop
 * or on request, or a RippleDrawable whose mask is an alpha-only copy of that bitmap. The public
 * overloads only fix the frame type or resolve a color resource. They then funnel into one private
 * routine that listens for layout passes until the drawing cache yields a bitmap.
 */
package ua.fendelia.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import ua.fendelia.view.drawable.MaskDrawable;
import ua.fendelia.view.layout.ForegroundView;

public class DrawableUtils {
    /**
     * Private constructor, since the class holds only static helpers.
     */
    private DrawableUtils() {}

    /**
     * Create a new selectable background drawable
     */
    public static Drawable getSelectableDrawable(
            Bitmap canvasBitmap,
            int selectionColor,
            Context context) {

        Drawable result;

        // RippleDrawable exists only from API 21, so older devices get a MaskDrawable in the
        // selection color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            result = new MaskDrawable(canvasBitmap, selectionColor);
        } else {

            // An ALPHA_8 bitmap stores only alpha. Drawing the source into it copies the view's
            // transparency, so the ripple is clipped to the view's opaque pixels.
            Bitmap mask = Bitmap.createBitmap(
                    canvasBitmap.getWidth(),
                    canvasBitmap.getHeight(),
                    Bitmap.Config.ALPHA_8
            );

            Canvas canvas = new Canvas(mask);
            canvas.drawBitmap(canvasBitmap, 0, 0, null);

            Drawable maskSource = new BitmapDrawable(context.getResources(), mask);

            // A single-color state list applies the same selection color in every state.
            ColorStateList colorStateList = ColorStateList.valueOf(selectionColor);

            // Create ripple drawable with color and mask shapes

            result = new RippleDrawable(colorStateList, null, maskSource);
        }

        return result;
    }

    /**
     * Converts view to a drawable that can be used for selection
     *
     * @param view view
     * @param applyPressedState true to use a plain mask drawable instead of a selectable one
     * @param selectionColor selection color
     */
    public static Drawable getMaskedDrawable(View view, boolean applyPressedState, int selectionColor) {
        // here we will use the bitmap as selection drawable
        view.setDrawingCacheEnabled(true);
        // Unlike setMaskedForeground, nothing here checks for a null cache, so the view should
        // already be laid out before this call.
        Bitmap canvasBitmap = view.getDrawingCache(false);
        final Context context = view.getContext();

        Drawable result;

        // Passing true forces a MaskDrawable on every API level, including those where a ripple
        // would be built.
        if(!applyPressedState) {
            result = getSelectableDrawable(canvasBitmap, selectionColor, context);
        } else {
            result = new MaskDrawable(canvasBitmap, selectionColor);
        }

        view.setDrawingCacheEnabled(false);

        return result;
    }

    public static void setMaskedForegroundRes(final ForegroundView selectableFrame, final View maskableView, @ColorRes int selectionColorRes) {
        // The cast to View selects the private overload, so ForegroundView and FrameLayout frames
        // share one path.
        setMaskedForegroundRes((View) selectableFrame, maskableView, selectionColorRes);
    }

    public static void setMaskedForegroundRes(
            final FrameLayout selectableFrame,
            final View maskableView,
            @ColorRes int selectionColorRes) {

        setMaskedForegroundRes((View) selectableFrame, maskableView, selectionColorRes);
    }

    public static void setMaskedForeground(final ForegroundView selectableFrame, final View maskableView, @ColorInt int selectionColor) {
        setMaskedForeground((View) selectableFrame, maskableView, selectionColor);
    }

    public static void setMaskedForeground(final FrameLayout selectableFrame, final View maskableView, @ColorInt int selectionColor) {
        setMaskedForeground((View) selectableFrame, maskableView, selectionColor);
    }

    /**
     * Resolves the color resource and sets the masked foreground
     */
    private static void setMaskedForegroundRes(View selectableFrame, View maskableView, @ColorRes int selectionColorRes) {
        // The color resource is resolved into an ARGB int with the frame's context before the
        // shared path runs.
        final int selectionColor = ContextCompat.getColor(selectableFrame.getContext(), selectionColorRes);

        setMaskedForeground(selectableFrame, maskableView, selectionColor);
    }

    /**
     * Converts a view to a selectable drawable and sets it as the foreground
     * once the view has been laid out
     */
    private static void setMaskedForeground(final View selectableFrame, final View maskableView, @ColorInt final int selectionColor) {
        final Context context = selectableFrame.getContext();

        // The listener fires on each global layout of the maskable view until it manages to build
        // the drawable.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                maskableView.setDrawingCacheEnabled(true);

                Bitmap canvasBitmap = maskableView.getDrawingCache(false);
                // Returning without removing the listener lets the next layout pass try again once
                // the view has a drawing cache.
                if(canvasBitmap == null) return;

                // The listener is removed only after a bitmap exists, so the foreground is built
                // and set once per call.
                ViewUtils.removeGlobalLayoutListener(maskableView, this);

                Drawable selectableDrawable = getSelectableDrawable(canvasBitmap, selectionColor, context);

                maskableView.setDrawingCacheEnabled(false);

                // Set this drawable as the frame's foreground
                if (selectableFrame instanceof ForegroundView) {
                    ((ForegroundView) selectableFrame).setForeground(selectableDrawable);
                } else if (selectableFrame instanceof FrameLayout) {
                    ((FrameLayout) selectableFrame).setForeground(selectableDrawable);
                }
            }
        };
        // The listener is registered on the maskable view's observer, because its bitmap is what
        // the mask needs. The context comes from the frame.
        maskableView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
