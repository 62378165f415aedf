/*
 * Connects FieldMessageDetailFragment's eight bound view fields to views in its inflated layout
 * and links the share button to onClickShareFab. Each lookup uses findRequiredViewAsType or
 * findRequiredView, which throw with the quoted field description when the id is missing or the
 * view has another type. The share button view is kept so unbind can remove its listener. unbind
 * is one-shot: it nulls target first, so a repeated call throws IllegalStateException, and then it
 * nulls every bound field.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ua.fendelia.R;

public class FieldMessageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FieldMessageDetailFragment target;

  /**
   * Holds the share button between binding and unbind so its listener can be removed.
   */
  private View view2131296580;

  @UiThread
  public FieldMessageDetailFragment_ViewBinding(final FieldMessageDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_field_message_detail_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_field_message_detail_date, "field 'txtDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_culture, "field 'imageView'", ImageView.class);
    target.txtHtmlContent = Utils.findRequiredViewAsType(source, R.id.txt_field_message_detail_content_text, "field 'txtHtmlContent'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_content_detail, "field 'progressBar'", ProgressBar.class);
    // Found once and then cast, because the share button is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.fab_share_content, "field 'fab' and method 'onClickShareFab'");
    target.fab = Utils.castView(view, R.id.fab_share_content, "field 'fab'", FloatingActionButton.class);
    view2131296580 = view;
    // Filters rapid repeated taps so a burst of clicks shares the message URL once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFab();
      }
    });
    // Bound after the click wiring; each lookup is independent, so their order does not change the
    // result.
    target.viewCountTextView = Utils.findRequiredViewAsType(source, R.id.view_count_text_view, "field 'viewCountTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content_detail, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldMessageDetailFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.imageView = null;
    target.txtHtmlContent = null;
    target.progressBar = null;
    target.fab = null;
    target.viewCountTextView = null;
    target.scrollView = null;

    // Dropping the listener breaks the reference from the button to the fragment captured by the
    // anonymous listener.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
