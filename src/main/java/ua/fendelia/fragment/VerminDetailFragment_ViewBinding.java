/*
 * Binds the vermin detail screen's slider, root layout, scroll view, slider container and single
 * image view to the fields of a VerminDetailFragment. Each view must exist in the source layout,
 * and unbind() nulls them again; it can run only once per binding.
 */
package ua.fendelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import ua.fendelia.R;

public class VerminDetailFragment_ViewBinding implements Unbinder {
  private VerminDetailFragment target;

  @UiThread
  public VerminDetailFragment_ViewBinding(VerminDetailFragment target, View source) {
    this.target = target;

    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sl_vermin_detail_slider, "field 'sliderLayout'", SliderLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_vermin_detail_root, "field 'root'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_vermin_detail, "field 'scrollView'", ScrollView.class);
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderView'", RelativeLayout.class);
    target.singleImageView = Utils.findRequiredViewAsType(source, R.id.singleImageView, "field 'singleImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerminDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() call throws instead of running again.
    this.target = null;

    // Releasing the fields lets the views be collected once the fragment's view is gone.
    target.sliderLayout = null;
    target.root = null;
    target.scrollView = null;
    target.sliderView = null;
    target.singleImageView = null;
  }
}
