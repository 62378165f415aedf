/*
 * Draws a coloured copy of a bitmap's alpha shape, and only while the drawable is in the pressed
 * state. The constructor keeps just the mask's alpha, draw paints it with the selection colour,
 * and onStateChange turns the pressed flag on or off and redraws.
 */
package ua.fendelia.view.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class MaskDrawable extends Drawable {
    private final Bitmap mMask;
    private Paint mXferPaint;
    private int mSelectionColor;
    private boolean mPressed;

    public MaskDrawable(Bitmap mask, int selectionColor) {
        mXferPaint = new Paint();
        mXferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mSelectionColor = selectionColor;
        // An ALPHA_8 copy keeps only transparency, so drawing it with mXferPaint fills the shape
        // with that paint's colour rather than the mask's original pixels.
        mMask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mMask);
        canvas.drawBitmap(mask, (float)0, (float)0, null);
        mXferPaint.setColor(mSelectionColor);
    }

    /**
     * Nothing is drawn unless the pressed flag is set; the mask is drawn at the top-left corner
     * without scaling to the bounds.
     */
    public void draw(Canvas canvas) {
        if (mPressed) {
            canvas.drawBitmap(mMask, (float) 0, (float) 0, mXferPaint);
        }
    }

    public void setAlpha(int alpha) {
        mXferPaint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        mXferPaint.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        // These are the PixelFormat values for translucent (-3) and opaque (-1), chosen by whether
        // the selection colour's alpha is below 255.
        return Color.alpha(mSelectionColor) != 255?-3:-1;
    }

    /**
     * The pressed flag is cleared and set again from the new state list, and the drawable
     * invalidates itself only when the flag changes; the return value tells the caller whether its
     * appearance changed.
     */
    protected boolean onStateChange(int[] stateSet) {
        boolean oldPressed = this.mPressed;
        this.mPressed = false;
        int[] states = stateSet;
        int count = stateSet.length;

        for(int index = 0; index < count; ++index) {
            int state = states[index];
            if(state == android.R.attr.state_pressed) {
                this.mPressed = true;
            }
        }

        boolean changed;
        if(this.mPressed != oldPressed) {
            changed = true;
        } else {
            changed = false;
        }

        if(changed) {
            this.invalidateSelf();
        }

        return changed;
    }

    /**
     * Returning true makes a host view pass its state changes in, which onStateChange relies on.
     */
    public boolean isStateful() {
        return true;
    }
}
