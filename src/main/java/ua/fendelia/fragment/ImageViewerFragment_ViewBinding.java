/*
 * Assigns the fragment's background image and pager fields to the views with matching ids in the
 * inflated layout, and nulls them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;

import ua.fendelia.R;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  private ImageViewerFragment target;

  @UiThread
  public ImageViewerFragment_ViewBinding(ImageViewerFragment target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_image_viewer_background, "field 'imgBackground'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ImageViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.viewPager = null;
  }
}
