// Stand-in for target-tooltip (it.sephiroth.android.library.tooltip.Tooltip): the builder chain
// ProductPropertyView uses. The text is shown in a PopupWindow centred above the anchor, styled by
// the style id (plain android:* TextView attributes), closed by the close policy or after the
// duration. No arrow is drawn and no overlay is shown.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public enum Gravity { TOP }

    private final Context context;
    private final Builder builder;

    private Tooltip(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    public static Tooltip make(Context context, Builder builder) {
        return new Tooltip(context, builder);
    }

    public void show() {
        TextView textView = new TextView(context, null, 0, builder.styleId);
        textView.setText(builder.text);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popup = new PopupWindow(textView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touchable outside: an outside touch closes it; focusable: that touch goes no further.
        popup.setOutsideTouchable(builder.closePolicy.outsideTouch);
        popup.setFocusable(builder.closePolicy.outsideTouch && builder.closePolicy.outsideConsume);
        int[] location = new int[2];
        builder.anchor.getLocationInWindow(location);
        int x = location[0] + (builder.anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        int y = location[1] - textView.getMeasuredHeight();
        popup.showAtLocation(builder.anchor, android.view.Gravity.NO_GRAVITY, x, y);
        if (builder.duration > 0) {
            textView.postDelayed(popup::dismiss, builder.duration);
        }
    }

    public static class Builder {
        private View anchor;
        private CharSequence text;
        private int styleId;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long duration;
        private int maxWidth;

        /**
         * The gravity is not kept, so the text always shows above the anchor; Gravity here has
         * only TOP, where the library also has LEFT, RIGHT, BOTTOM and CENTER.
         */
        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long duration) {
            this.closePolicy = policy;
            this.duration = duration;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    /**
     * Only outsidePolicy is here, so a touch on the tooltip itself never closes it; the library's
     * ClosePolicy also has insidePolicy.
     */
    public static class ClosePolicy {
        private boolean outsideTouch;
        private boolean outsideConsume;

        public ClosePolicy outsidePolicy(boolean touch, boolean consume) {
            this.outsideTouch = touch;
            this.outsideConsume = consume;
            return this;
        }
    }
}
