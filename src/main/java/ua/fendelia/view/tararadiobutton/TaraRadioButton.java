/*
 * Two-state button view used with RadioGroupController. A private enabled flag chooses between the
 * active and disabled backgrounds and text colors. These are applied whenever enable, disable or
 * setText runs. Styled attributes are read before initialize, so the inflated views show them from
 * the first draw.
 */
package ua.fendelia.view.tararadiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ua.fendelia.R;

public class TaraRadioButton extends LinearLayout implements RadioGroupItem{

    private TextView mButtonText;
    private Drawable activeBackground;
    private Drawable disableBackground;
    /**
     * Both colors stay 0, fully transparent, when the attribute is absent or the one-argument
     * constructor is used.
     */
    private int enableTextColor;
    private int disableTextColor;

    private LinearLayout mBackground;
    /**
     * Selection flag kept apart from View's own enabled state. It starts false, so a new button
     * shows the disabled look.
     */
    private boolean enabled;
    private String text;


    public TaraRadioButton(Context context) {
        super(context);
        initialize();
    }

    public TaraRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeAttributes(attrs);
    }

    public TaraRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TaraRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeAttributes(attrs);
    }

    private void initialize() {
        View root = View.inflate(getContext(), R.layout.tara_radio_button, this);
        mButtonText = root.findViewById(R.id.radioButtonText);
        mBackground = root.findViewById(R.id.radioButtonBackground);
        setBackground();
        setText();
    }

    private void initializeAttributes(@Nullable AttributeSet attrs) {
        TypedArray a;
        if (attrs != null) {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.TaraRadioButton);

            // text
            if (a.hasValue(2)) {
                // Index 2 must reference a string resource; a literal value makes getResourceId
                // return -1, and getString then throws.
                text = getContext().getString(a.getResourceId(2, -1));
            }
            // active background
            if (a.hasValue(0)) {
                activeBackground =  a.getDrawable(0);
            }
            // disabled background
            if (a.hasValue(1)) {
                disableBackground = a.getDrawable(1);
            }
            // enabled text color
            if (a.hasValue(3)) {
                enableTextColor = a.getColor(3, 0);
            }
            // disabled text color
            if (a.hasValue(4)) {
                disableTextColor = a.getColor(4, 0);
            }
        } else {
            a = null;
        }
        // Runs only after the attributes are stored, so setBackground and setText apply them on
        // the first pass.
        initialize();
        if (a != null) {
            a.recycle();
        }
    }

    private void setBackground() {
        if (enabled) {
            // A missing drawable leaves whatever background the layout already has.
            if (activeBackground == null) {
                return;
            }
            mBackground.setBackground(activeBackground);
        } else {
            if (disableBackground == null) {
                return;
            }
            mBackground.setBackground(disableBackground);
        }
    }

    private void setTextColor() {
        if (enabled) {
            mButtonText.setTextColor(enableTextColor);
        } else {
            mButtonText.setTextColor(disableTextColor);
        }
    }


    private void setText() {
        mButtonText.setText(text);
        setTextColor();
    }


    public void setText(@StringRes int text) {
        this.text = getContext().getString(text);
        setText();
    }
    public void setText(String text) {
        this.text = text;
        setText();
    }
    /**
     * Both setters only store the drawable, which appears on the next enable or disable.
     */
    public void setBackgroundActive(@DrawableRes int background) {
        this.activeBackground = ContextCompat.getDrawable(getContext(), background);
    }
    public void setBackgroundDisabled(@DrawableRes int background) {
        this.disableBackground = ContextCompat.getDrawable(getContext(), background);
    }
    @Override
    public void setEnabled(boolean enabled) {
        // Stores the flag without redrawing and without calling the View implementation.
        // Clickability is unaffected, and the look changes only on the next enable, disable or
        // setText.
        this.enabled = enabled;
    }

    @Override
    public void enable() {
        this.enabled = true;
        setBackground();
        setText();
    }

    @Override
    public void disable() {
        this.enabled = false;
        setBackground();
        setText();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onItemClicked(OnItemClickecd itemClickecd) {
        // Replaces any earlier click listener on this view, since a view holds only one.
        setOnClickListener(v -> {
            itemClickecd.onClick();
        });
    }
}
