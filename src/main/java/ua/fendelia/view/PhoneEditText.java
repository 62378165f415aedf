/*
 * An EditText that formats a phone number as it is typed. A TextWatcher runs on each insertion,
 * prefixes "+38 (" on the very first character, and appends separators at fixed lengths. It then
 * writes the text back and moves the cursor to the end. The watcher removes itself before setText
 * and re-adds itself after, so its own write does not re-enter it. isTextWatcherSet keeps a single
 * registration.
 */
package ua.fendelia.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

public class PhoneEditText extends EditText {

    private boolean isTextWatcherSet = false;

    private TextWatcher mPhoneTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits that insert nothing, such as backspace, return here, so the user can delete
            // separators without them being added back.
            if (start == 0 && before == 1 && count == 0) {
                return;
            } else if (count == 0) {
                return;
            }
            removeTextWatcher(this);
            String text = s.toString();

            // Only one character typed into an empty field gets the prefix; a paste at position 0
            // has count > 1 and is left unprefixed.
            if (start == 0 && before == 0 && count == 1) {
                text = addUaCountryCode(text);
            }
            // Typing digits 0671234567 gives "+38 (067) 123 45 67". Lengths 8, 13 and 16 add ") ",
            // " " and " ". Length 3 only occurs without the auto prefix, for example a typed
            // "+38", which becomes "+38 (".
            if (text.length() == 3) {
                text += " (";
            } else if (text.length() == 8) {
                text += ") ";
            } else if (text.length() == 13) {
                text += " ";
            } else if (text.length() == 16) {
                text += " ";
            } else if (text.length() > 19) {
                text = text.substring(0, 19);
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

    public PhoneEditText(Context context) {
        super(context);
        addTextWatcher(mPhoneTextWatcher);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher(mPhoneTextWatcher);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextWatcher(mPhoneTextWatcher);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addTextWatcher(mPhoneTextWatcher);
    }

    private String addUaCountryCode(String text) {
        String result = "+38 (";
        result += text;
        return result;
    }

    /**
     * The flag stops a second registration of the same watcher, which would make each edit format
     * twice.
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
    public void setPhoneTextWatcher(TextWatcher mPhoneTextWatcher) {
        removeTextWatcher(this.mPhoneTextWatcher);
        this.mPhoneTextWatcher = mPhoneTextWatcher;
        addTextWatcher(mPhoneTextWatcher);
    }

    /**
     * Removes "+", spaces and parentheses, so "+38 (067) 123 45 67" returns "380671234567".
     */
    public String getClearPhoneNumber() {
        String phone = getText().toString();
        phone = phone.replace("+", "");
        phone = phone.replace(" ", "");
        phone = phone.replace("(", "");
        phone = phone.replace(")", "");
        return phone;
    }
}
