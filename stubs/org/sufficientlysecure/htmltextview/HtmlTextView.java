// Stand-in for html-textview (org.sufficientlysecure.htmltextview.HtmlTextView): a TextView whose
// setHtml renders the HTML with the framework's Html.fromHtml (no image getter is passed by the app).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
