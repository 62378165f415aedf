/*
 * Combines a SeekBar, an EditText and two bound labels into one numeric input whose value can be
 * set by dragging, by typing or from code. Min and max are stored multiplied by 10 to the power of
 * the decimal count, the step is in those scaled units, and seekbar position p maps to the value
 * (min + p*step)/multiplier. Dragging writes the value into the text, typing moves the seekbar,
 * and both notify the one OnValueChanged listener, but only while isValueActive is true. The text
 * watcher is detached around each programmatic text change so that the two directions do not
 * trigger each other.
 */
package ua.fendelia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;

import ua.fendelia.R;

public class SeekBarWithEditText extends LinearLayout {

    /**
     * These are used as indexes into the TypedArray read from R.styleable.SeekBarWithEditText, so
     * each must match the position of its attribute in that styleable.
     */
    private final int SEEK_BAR_WITH_EDITTEXT_MAX_VALUE = 0;
    private final int SEEK_BAR_WITH_EDITTEXT_MIN_VALUE = 1;
    private final int SEEK_BAR_WITH_EDITTEXT_STEP = 7;
    private final int SEEK_BAR_WITH_EDITTEXT_START_PROGRESS = 6;
    private final int SEEK_BAR_WITH_EDITTEXT_NUMBERS_AFTER_DOTS = 2;
    private final int SEEK_BAR_WITH_EDITTEXT_BACKGROUND = 5;
    private final int SEEK_BAR_WITH_EDITTEXT_ENABLED = 4;
    private final int SEEK_BAR_WITH_EDITTEXT_DISABLED = 3;

    private TextView tvLeftBound;
    private TextView tvRightBound;
    private EditText etSeekBarValue;
    private SeekBar seekBar;
    /**
     * After initialize or setMinAndMaxValues, maxValue and minValue hold scaled values: max 10
     * with one decimal is stored as 100.
     */
    private double maxValue = 100;
    private double minValue = 0;
    private double step = 0.1d;
    private double iterationCount = 0d;
    private double progress = minValue;
    private int numberAfterDots = 0;
    private OnValueChanged onValueChanged;
    /**
     * Holds the value last written by setText; the -1 start means the first call always writes
     * unless that value is -1.
     */
    private double lastValue = -1;
    private int mPrevNumberAfterDots;
    private int mNumberfterDotsForText;
    private boolean isTextWatcherSet = false;
    /**
     * Here -1 means no colour was given, and setSeekBarProgressColor then leaves the progress
     * drawable untouched.
     */
    private int seekBarColorDisabled = -1;
    private int seekBarColorEnabled = -1;
    private boolean enabled = true;
    private Drawable seekBarBackground = null;

    /**
     * Returns 10 to the power of the label decimal count, for example 100 for two decimals.
     */
    private int getStartMultiolayer(){
        return (int)Math.pow(10d, (double)mNumberfterDotsForText);
    }

    public interface OnValueChanged {
        void onValueChanged(double newValue);
    }

    /**
     * Without attributes, the view is built from the field defaults: 0 to 100 with step 0.1 and no
     * decimals.
     */
    public SeekBarWithEditText(Context context) {
        super(context);
        initialize();
    }

    public SeekBarWithEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
       initializeAttributes(attrs);
    }

    public SeekBarWithEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SeekBarWithEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeAttributes(attrs);
    }

    /**
     * Inflates the layout into this view, then applies the current min, max, step and decimals. It
     * shows min in both the text and the labels and puts the seekbar at position 0.
     */
    private void initialize() {

        @SuppressLint("InflateParams")
        View view = inflate(getContext(), R.layout.seekbar_with_edittext, this);

        tvLeftBound = view.findViewById(R.id.tvLeftBound);
        tvRightBound = view.findViewById(R.id.tvRightBound);
        etSeekBarValue = view.findViewById(R.id.etSeekBar);
        seekBar = view.findViewById(R.id.seekBar);

        setNumberAfterDots(numberAfterDots);
        // Scales the fields in place, so this must run after setNumberAfterDots and only once per
        // construction.
        setMaxAndMinValues(maxValue, minValue);
        setSeekBarStep(step);
        setTvLeftBound(minValue/getMultiplier());
        setTvRightBound(maxValue/getMultiplier());
        setOnValueChangedListener();
        // setText skips a value equal to lastValue, and the text watcher is only attached through
        // setText or onTextChanged.
        setText(minValue/getMultiplier());

        setSeekBarProgress(minValue);
        progress = minValue/getMultiplier();
        if(seekBarBackground != null) {
            seekBar.setThumb(seekBarBackground);
        }
        setSeekBarProgressColor();
    }

    /**
     * Reads each attribute only if it is present, keeping the field defaults otherwise, and then
     * builds the view. The TypedArray is recycled only after initialize.
     */
    private void initializeAttributes(@Nullable AttributeSet attrs) {
        TypedArray a = null;
        if (attrs != null) {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.SeekBarWithEditText);
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_MAX_VALUE)) maxValue = (double)a.getFloat(SEEK_BAR_WITH_EDITTEXT_MAX_VALUE, 100);
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_MIN_VALUE)) minValue = (double)a.getFloat(SEEK_BAR_WITH_EDITTEXT_MIN_VALUE, 0);
            // A missing or zero step becomes one hundredth of the unscaled range, for example 0.2
            // for 0 to 20.
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_STEP)) step = (double)a.getFloat(SEEK_BAR_WITH_EDITTEXT_STEP, 0);
            else step = (maxValue - minValue) / 100d;
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_NUMBERS_AFTER_DOTS)) numberAfterDots = a.getInt(SEEK_BAR_WITH_EDITTEXT_NUMBERS_AFTER_DOTS, 0);
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_START_PROGRESS)) progress = (double)a.getFloat(SEEK_BAR_WITH_EDITTEXT_START_PROGRESS, 0);
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_BACKGROUND)) seekBarBackground = ContextCompat.getDrawable(getContext(), a.getResourceId(SEEK_BAR_WITH_EDITTEXT_BACKGROUND, -1));
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_DISABLED)) seekBarColorDisabled = ContextCompat.getColor(getContext(), a.getResourceId(SEEK_BAR_WITH_EDITTEXT_DISABLED, -1));
            if(a.hasValue(SEEK_BAR_WITH_EDITTEXT_ENABLED)) seekBarColorEnabled = ContextCompat.getColor(getContext(), a.getResourceId(SEEK_BAR_WITH_EDITTEXT_ENABLED, -1));
            if(step == 0) step = (maxValue - minValue) / 100d;
        }
        initialize();
        if(a != null) a.recycle();
    }

    /**
     * MULTIPLY tints the progress drawable with the colour for the current enabled state.
     */
    private void setSeekBarProgressColor() {
        if (enabled) {
            if (seekBarColorEnabled == -1) return;
            seekBar.getProgressDrawable().setColorFilter(seekBarColorEnabled, PorterDuff.Mode.MULTIPLY);
        } else {
            if (seekBarColorDisabled == -1) return;
            seekBar.getProgressDrawable().setColorFilter(seekBarColorDisabled, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Takes a scaled value. With min 0 and step 5, value 50 gives position 10.
     */
    private void setSeekBarProgress(double value) {
        int progress = (int)Math.round((value - minValue) / step);
        seekBar.setProgress(progress);
    }

    /**
     * Takes an unscaled value, moves the seekbar to the nearest position, writes the text and
     * notifies the listener.
     */
    public void setIteration(double value) {
        setSeekBarProgress(value*getMultiplier());
        setText(value);
        if(onValueChanged != null && isValueActive) onValueChanged.onValueChanged(value);
    }

    private void setTvLeftBound(double value) {
        // String.format uses the default locale, so a decimal comma is changed to a dot. With one
        // decimal, 2.5 always shows as "2.5".
        String minAsString = String.format("%." + (mNumberfterDotsForText) + "f", value);
        minAsString = minAsString.replace(",", ".");
        tvLeftBound.setText(minAsString);
    }

    private void setTvRightBound(double value) {
        String maxAsString = String.format("%." + (mNumberfterDotsForText) + "f", value);
        maxAsString = maxAsString.replace(",", ".");
        tvRightBound.setText(maxAsString);
    }

    /**
     * The count is truncated: a scaled range of 100 with step 30 gives max 3, whose top position
     * maps to 90.
     */
    private void setSeekBarStep(double step) {
        this.step = step;
        double iterationCount = ((maxValue - minValue) / step);
        int intCount = (int)iterationCount;
        setIterationCount(intCount);
    }

    private void setIterationCount(int iterationCount) {
        seekBar.setMax(iterationCount);
        this.iterationCount = iterationCount;
    }

    private void setMaxAndMinValues(double max, double min) {
        maxValue = max * getMultiplier();
        minValue = min * getMultiplier();
    }

    private void setNumberAfterDots(int numberfterDots) {
        mNumberfterDotsForText = numberfterDots;
        numberAfterDots = numberfterDots;
        mPrevNumberAfterDots = numberfterDots;
    }

    /**
     * With two decimals this is 100.
     */
    private int getMultiplier() {
        return (int)Math.pow(10d, (double)numberAfterDots);
    }

    /**
     * The flag stops the same watcher from being added twice.
     */
    private void addTextWatcher() {
        if(!isTextWatcherSet) {
            etSeekBarValue.addTextChangedListener(mTextWatcher);
            isTextWatcherSet = true;
        }
    }

    private void removeTextWatcher() {
        etSeekBarValue.removeTextChangedListener(mTextWatcher);
        isTextWatcherSet = false;
    }

    private void setEnabledForEditText() {
        etSeekBarValue.setEnabled(enabled);
    }

    private void setEnabledForSeekBar() {
        seekBar.setEnabled(enabled);
        setSeekBarProgressColor();
    }

    /**
     * Reacts to typed input by moving the seekbar and notifying the listener with the value
     * exactly as parsed.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Removing the only character, and empty text, are ignored, so clearing the field
            // leaves the seekbar and value unchanged.
            if(start == 0 && before == 1 && count == 0) return;
            if (s == null || s.length() == 0) return;
            removeTextWatcher();
            String inputStr = s.toString();
            // Accepts a decimal comma as well as a dot.
            if (inputStr.contains(",")) inputStr = inputStr.replace(",", ".");

            try {
                double value = Double.parseDouble(inputStr);
                // If the rounded position changes, onProgressChanged also runs with fromUser
                // false, so progress is updated while the typed text stays as it is.
                setSeekBarProgress((double) getMultiplier() * value);

                if (onValueChanged != null && isValueActive) onValueChanged.onValueChanged(value);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Parsing failed: the seekbar stays where it is and the field shows an error.
                etSeekBarValue.setError("Wrong number");
                etSeekBarValue.requestFocus();
            } finally {
                addTextWatcher();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Writes the value with one more decimal than numberAfterDots. With one decimal, 5 becomes
     * "5.00".
     */
    private void setText(double value) {
        if(lastValue == value) return;
        lastValue = value;
        removeTextWatcher();
        String valueStr = String.format("%." + (numberAfterDots + 1) + "f", value);
        valueStr = valueStr.replace(",", ".");
        etSeekBarValue.setText(valueStr);
        addTextWatcher();
    }

    /**
     * Counts the characters after the first dot in the BigDecimal string: "3.125" gives 3. With no
     * dot, indexOf returns -1 and the result is the full length, so "42" gives 2.
     */
    private int getNumberDegree(BigDecimal value) {
        String strOfNumber = value.toString();
        int indexOfDot = strOfNumber.indexOf('.');
        return strOfNumber.length() - indexOfDot - 1;
    }

    private void setOnValueChangedListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scaled min plus position times step, divided back down. With min 0, step 5 and
                // multiplier 10, position 10 gives 5.0.
                SeekBarWithEditText.this.progress = (minValue + (double)(progress) * step) / (double)getMultiplier();
                // Only user drags rewrite the text, so programmatic moves do not overwrite what
                // was typed.
                if(fromUser) setText(SeekBarWithEditText.this.progress);
                if(onValueChanged != null && isValueActive) onValueChanged.onValueChanged(SeekBarWithEditText.this.progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Replaces any earlier listener, because only one is kept, and turns notification on even
     * before the view is attached.
     */
    public void addOnValueChangeListener(OnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
        isValueActive = true;
    }

    /**
     * Stores the flag for the tint choice, then applies it to the text field and the seekbar.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setEnabledForEditText();
        setEnabledForSeekBar();
    }

    /**
     * These labels stay until the next setMinAndMaxValues rewrites them.
     */
    public void setMinimumText(String value) {
        tvLeftBound.setText(value);
    }

    public void setMaximumText(String value) {
        tvRightBound.setText(value);
    }

    /**
     * Holds the unscaled value from the last seekbar position, which typed text changes only
     * through onProgressChanged.
     */
    public double getValue() {
        return progress;
    }

    /**
     * Expects step in scaled units. For example (0, 10, 5, 1) gives scaled 0 to 100, 20 positions
     * of 0.5, labels "0.0" and "10.0", and the value 5.0 shown as "5.00" with the listener
     * notified.
     */
    public void setMinAndMaxValues(double min, double max, double step, int numberAfterDots) {
        setNumberAfterDots(numberAfterDots);
        setMaxAndMinValues(max, min);
        setSeekBarStep(step);
        setTvLeftBound(minValue/getMultiplier());
        setTvRightBound(maxValue/getMultiplier());
        setOnValueChangedListener();
        setIteration(((maxValue + minValue)/2d)/getMultiplier());
    }

    /**
     * Gates every listener call. It is set by adding a listener or attaching to a window, and
     * cleared on detach.
     */
    private boolean isValueActive = false;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isValueActive = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isValueActive = true;
    }
}
