/*
 * Reads the masked action and discards it, then returns false so the touch is never consumed and
 * the view's own handling still runs.
 */
package ua.fendelia.view;

import android.view.MotionEvent;
import android.view.View;

public class SliderLayoutOnTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        event.getActionMasked();

        return false;
    }
}
