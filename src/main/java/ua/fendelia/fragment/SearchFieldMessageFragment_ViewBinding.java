/*
 * Binds SearchFieldMessageFragment's backdrop image, panel and year spinner fields, and routes
 * clicks on the backdrop image to onBackgroundClick. Each lookup throws if its view is missing or
 * has another type. unbind nulls all three fields, detaches the click listener and throws if it is
 * called a second time.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class SearchFieldMessageFragment_ViewBinding implements Unbinder {
  private SearchFieldMessageFragment target;

  /**
   * Held so that unbind can remove the listener from the same view after the fragment's field has
   * been cleared.
   */
  private View view7f090172;

  @UiThread
  public SearchFieldMessageFragment_ViewBinding(final SearchFieldMessageFragment target, View source) {
    this.target = target;

    View view;
    // The backdrop image is both a field and a click target, so one lookup serves both, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.img_background_search, "field 'imgBlurBackground' and method 'onBackgroundClick'");
    target.imgBlurBackground = Utils.castView(view, R.id.img_background_search, "field 'imgBlurBackground'", ImageView.class);
    view7f090172 = view;
    // Debounced, so a double tap starts the exit animation and the back navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    target.searchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'searchRoot'", RelativeLayout.class);
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.yearFilterSpinner, "field 'yearSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFieldMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBlurBackground = null;
    target.searchRoot = null;
    target.yearSpinner = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
