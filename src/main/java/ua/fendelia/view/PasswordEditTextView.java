/*
 * An EditText whose trailing icon switches between masked and plain password text. init starts it
 * masked with PasswordTransformationMethod and the "visibility off" icon. onTouchEvent watches for
 * ACTION_UP near the right edge, flips isPasswordDefenceActive, and calls a helper that swaps the
 * transformation method. Each helper then calls addDrawableAtTheEnd, which picks the icon from the
 * flag.
 */
package ua.fendelia.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import ua.fendelia.R;

public class PasswordEditTextView extends EditText {
    int actionX, actionY;
    /**
     * true while text is masked; addDrawableAtTheEnd reads it to choose the icon.
     */
    private boolean isPasswordDefenceActive = true;

    @DrawableRes
    private int passwordInvisibleDrawableRes;
    @DrawableRes
    private int passwordVisibleDrawableRes;

    private Drawable drawableRight;

    public PasswordEditTextView(Context context) {
        super(context);
        init();
    }

    public PasswordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PasswordEditTextView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        //set drawable images
        passwordInvisibleDrawableRes = R.drawable.ic_visibility_off;
        passwordVisibleDrawableRes = R.drawable.ic_visibility;
        //password is hidden by default
        isPasswordDefenceActive = true;
        addDrawableAtTheEnd();
        setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    /**
     * Places the icon at the end slot by resource id; the id 0 arguments leave the other three
     * slots empty.
     */
    private void addDrawableAtTheEnd() {
        if (isPasswordDefenceActive) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, passwordInvisibleDrawableRes, 0);
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, passwordVisibleDrawableRes, 0);
        }
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top,
                                     @Nullable Drawable right, @Nullable Drawable bottom) {

        // Keeps the last non-null right drawable, so a call with a null right keeps the earlier
        // one cached.
        if (right != null) drawableRight = right;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                // Index 2 is the right drawable; the tap counts when its view-local X falls within
                // that width of the view's right edge.
                if (event.getX() >= (getWidth() - getCompoundDrawables()[2].getBounds().width())) {
                    if (isPasswordDefenceActive) {
                        // The flag changes before the helper runs because addDrawableAtTheEnd
                        // reads it to pick the icon.
                        isPasswordDefenceActive = false;
                        hidePassword();
                    } else {
                        isPasswordDefenceActive = true;
                        showPassword();
                    }
                    // The event still goes to EditText, so the tap also moves the cursor and
                    // focuses the field.
                    return super.onTouchEvent(event);
                }
            }
        return super.onTouchEvent(event);
    }

    private void showPassword() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        addDrawableAtTheEnd();
    }

    /**
     * Installs a transformation that returns the text unchanged, so characters show as typed; the
     * flag is already false, so the "visible" icon is set.
     */
    private void hidePassword() {
        setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence charSequence, View view) {
                return charSequence;
            }

            @Override
            public void onFocusChanged(View view, CharSequence charSequence, boolean b,
                                       int i, Rect rect) {
            }
        });
        addDrawableAtTheEnd();
    }

    @Override
    protected void finalize() throws Throwable {
        drawableRight = null;
        super.finalize();
    }
}
