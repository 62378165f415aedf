/*
 * An EditText that groups an SMS code into pairs while it is typed. Like the phone field, its
 * watcher skips deletions, removes itself, appends a space at lengths 2 and 5, and trims to 8. It
 * then sets the text, puts the cursor at the end, and re-registers. getSmsCode returns the digits
 * without spaces.
 */
package ua.fendelia.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

public class SmsEditText extends EditText {

    private boolean isTextWatcherSet = false;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Deletions return early, so backspace can remove a grouping space without it coming
            // back at once.
            if (start == 0 && before == 1 && count == 0) {
                return;
            } else if (count == 0) {
                return;
            }
            removeTextWatcher(this);
            String text = s.toString();

            // Typing 123456 gives "12 34 56": a space after "12" and after "12 34". A seventh
            // digit makes length 9, which is cut back to 8.
            if (text.length() == 2) {
                text += " ";
            } else if (text.length() == 5) {
                text += " ";
            } else if (text.length() > 8) {
                text = text.substring(0, 8);
            }
            setText(text);
            setSelection(text.length());
            addTextWatcher(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public SmsEditText(Context context) {
        super(context);
        addTextWatcher(mTextWatcher);
    }

    public SmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher(mTextWatcher);
    }

    public SmsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher(mTextWatcher);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SmsEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addTextWatcher(mTextWatcher);
    }

    /**
     * The flag keeps the watcher registered at most once; removeTextWatcher clears it before each
     * setText.
     */
    private void addTextWatcher(TextWatcher textWatcher) {
        if (!isTextWatcherSet) {
            addTextChangedListener(textWatcher);
            isTextWatcherSet = true;
        }
    }

    private void removeTextWatcher(TextWatcher textWatcher) {
        if (isTextWatcherSet) {
            removeTextChangedListener(textWatcher);
            isTextWatcherSet = false;
        }
    }

    /**
     * Replaces the watcher the constructors registered; the built-in watcher passes itself to
     * remove and add.
     */
    public void setPhoneTextWatcher(TextWatcher mTextWatcher) {
        removeTextWatcher(this.mTextWatcher);
        this.mTextWatcher = mTextWatcher;
        addTextWatcher(mTextWatcher);
    }

    /**
     * Strips only spaces, so "12 34 56" returns "123456".
     */
    public String getSmsCode() {
        String smsCode = getText().toString();
        smsCode = smsCode.replace(" ", "");
        return smsCode;
    }
}
