/*
 * A custom toolbar that inflates its layout and sends taps on the menu, star and cart images to
 * optional listeners. A listener left null makes the tap do nothing. Listener fields are read at
 * click time, so setters may be called any time after construction. The star image also shows an
 * info icon. The boolean setters hide with INVISIBLE, which keeps layout space, while hideStart
 * and hideCart use GONE.
 */
package ua.fendelia.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import info.hoang8f.android.segmented.SegmentedGroup;

import ua.fendelia.R;

public class Toolbar extends RelativeLayout {

    private static final String TAG = "Toolbar";

    private ConstraintLayout background;
    private ImageView starImage;
    private ImageView cartImage;
    private ImageView menu;
    private TextView title;
    private SegmentedGroup segmentedGroup;
    /**
     * Updated only by setStarState; showInfoImage swaps the icon without touching this flag.
     */
    private boolean isStared;

    private OnPressMenuListener backClickListener;
    private OnStarClickListener starClickListener;
    private OnCartClickListener cartClickListener;

    public Toolbar(Context context) {
        super(context);
        init();
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this; each call inflates another copy of the layout into this view.
     */
    public void init() {
        View root = inflate(getContext(), R.layout.toolbar, this);
        background = root.findViewById(R.id.rl_toolbar_root);
        starImage = (ImageView) findViewById(R.id.img_btn_toolbar_star);
        cartImage = findViewById(R.id.img_btn_toolbar_cart);
        title = (TextView) findViewById(R.id.toolbar_title);
        segmentedGroup = (SegmentedGroup) findViewById(R.id.btn_segmented);

        menu = (ImageView) findViewById(R.id.img_toolbar_btn_menu);
        menu.setOnClickListener((view) -> {
            if (backClickListener != null) backClickListener.onPressMenu();
        });
        starImage.setOnClickListener((view) -> {
            if (starClickListener != null) starClickListener.onClick();
        });
        cartImage.setOnClickListener((view) -> {
            if (cartClickListener != null) cartClickListener.onClick();
        });
    }

    /**
     * Despite its name, the listener set here is the one run by a tap on the menu image.
     */
    public void setOnBackArrowListener(OnPressMenuListener menuListener) {
        this.backClickListener = menuListener;
    }

    public void setStarClickListener(OnStarClickListener starClickListener) {
        this.starClickListener = starClickListener;
    }

    public void setCartClickListener(OnCartClickListener cartClickListener) {
        this.cartClickListener = cartClickListener;
    }

    public void setStarVisibility(boolean visibility) {
        if (visibility) {
            starImage.setVisibility(VISIBLE);
        } else {
            starImage.setVisibility(INVISIBLE);
        }
    }

    public void setTitleVisibility(boolean visibility) {
        if (visibility) {
            title.setVisibility(VISIBLE);
        } else {
            title.setVisibility(INVISIBLE);
        }
    }

    public void setSegmentedButtonVisibility(boolean visibility) {
        if (visibility) {
            segmentedGroup.setVisibility(VISIBLE);
        } else {
            segmentedGroup.setVisibility(INVISIBLE);
        }
    }

    public SegmentedGroup getSegmentedGroupView() {
        return segmentedGroup;
    }

    /**
     * The flag and the icon are set together, so isStarred matches what the star shows after this
     * call.
     */
    public void setStarState(boolean isStared) {
        this.isStared = isStared;
        if (isStared) {
            starImage.setImageResource(R.drawable.ic_favorites_main);
        } else {
            starImage.setImageResource(R.drawable.ic_star_out_filled);
        }
    }

    /**
     * Reuses the star's image view, so a later setStarState replaces the info icon again.
     */
    public void showInfoImage() {
        starImage.setVisibility(VISIBLE);
        starImage.setImageResource(R.drawable.ic_info);
    }

    public void hideInfoImage() {
        starImage.setVisibility(INVISIBLE);
    }

    /**
     * Takes a colour resource id, not an ARGB value, and paints the inner ConstraintLayout rather
     * than this view itself.
     */
    @Override
    public void setBackgroundColor(@ColorRes int color) {
        background.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void setDefaultBackgroundColor() {
        background.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setTitleText(@StringRes int textRes) {
        title.setText(textRes);
    }

    public boolean isStarred() {
        return isStared;
    }

    /**
     * Uses GONE, unlike setStarVisibility(false), so the star's space is given up in the layout.
     */
    public void hideStart() {
        starImage.setVisibility(GONE);
    }

    public void showStar() {
        starImage.setVisibility(VISIBLE);
    }

    public void hideCart() {
        cartImage.setVisibility(GONE);
    }

    public void showCart() {
        cartImage.setVisibility(VISIBLE);
    }



    public interface OnPressMenuListener {
        void onPressMenu();
    }

    public interface OnStarClickListener {
        void onClick();
    }

    public interface OnCartClickListener {
        void onClick();
    }
}
