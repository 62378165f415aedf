/*
 * The methods for getting and setting a view's foreground drawable.
 */
package ua.fendelia.view.layout;

import android.graphics.drawable.Drawable;

public interface ForegroundView {
    Drawable getForeground();

    void setForeground(Drawable foreground);

}
