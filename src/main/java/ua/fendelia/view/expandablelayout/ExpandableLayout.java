package ua.fendelia.view.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ua.fendelia.R;
import ua.fendelia.view.expandablelayout.util.FastOutSlowInInterpolator;

/**
 * A FrameLayout that starts collapsed (expanded with app:elExpanded="true") and animates its height
 * between zero and the height of its content. While fully collapsed it is GONE.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION = 300;

    /**
     * Shown fraction of the content's height: 0 collapsed, 1 expanded.
     */
    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        expanded = a.getBoolean(R.styleable.ExpandableLayout_elExpanded, false);
        a.recycle();
        // The initial state is applied without animation.
        expansion = expanded ? 1f : 0f;
        setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * True from the start of an expand until the next collapse starts.
     */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    /**
     * A running animation is cancelled and the new one starts from the current fraction.
     */
    private void setExpanded(boolean expand) {
        // A repeated expand or collapse does nothing, so it never restarts a running animation.
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current fraction means a collapse during an expand runs, for example,
        // from 0.6 to 0 over the full 300 ms.
        animator = ValueAnimator.ofFloat(expansion, expand ? 1f : 0f);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            expansion = (float) animation.getAnimatedValue();
            // GONE only at exactly 0, so a fully collapsed layout takes no space; any non-zero
            // fraction keeps it visible.
            setVisibility(expansion == 0f ? GONE : VISIBLE);
            // Every frame re-measures, and onMeasure applies the new fraction.
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured at full size and only this layout's height is scaled: 200 px of
        // content at 0.5 gives 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
