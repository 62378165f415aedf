/*
 * Menu tile built from custom XML attributes: icon, title, background color or drawable, and the
 * visibility of a "new" badge. init reads the styleable by raw index and applies the values to
 * views in the inflated layout; a background drawable, when given, replaces the color set just
 * before it. The single-argument constructor does not call init, so nothing is inflated in that
 * case.
 */
package ua.fendelia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ua.fendelia.R;

public class MainMenuItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView textView;
    private View backgroundView;
    private View root;
    private boolean isNewIcomVisible = false;

    public MainMenuItemView(Context context) {
        super(context);
    }

    public MainMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MainMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        root = inflate(getContext(), R.layout.main_menu_item_view, this);

        // Raw indices must follow the MainMenuItemView styleable order: 0 background color, 1
        // background drawable, 2 icon, 3 title, 4 badge flag.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MainMenuItemView, 0, 0);
        final String title = a.getString(3);
        final int drawableRes = a.getResourceId(2, 0);
        // Opaque white when the color attribute is absent.
        final int backgroundColor = a.getInteger(0, 0xFFFFFFFF);
        // -1 means no background drawable and is tested below.
        final int backgroundDrawable = a.getResourceId(1, -1);
        this.isNewIcomVisible = a.getBoolean(4, false);

        iconView = root.findViewById(R.id.mainMenuItemImageView);
        iconView.setImageResource(drawableRes);

        backgroundView = findViewById(R.id.mainMenuItemBackgroundView);
        backgroundView.setBackgroundColor(backgroundColor);

        textView = findViewById(R.id.mainMenuItemTextView);
        textView.setText(title);

        root.findViewById(R.id.mainMenuItemImageViewNew).setVisibility(isNewIcomVisible ? View.VISIBLE : View.GONE);

        // Applied after the color, so a given drawable replaces the plain color.
        if (backgroundDrawable != -1) {
            backgroundView.setBackground(ContextCompat.getDrawable(context, backgroundDrawable));
        }
    }
}
