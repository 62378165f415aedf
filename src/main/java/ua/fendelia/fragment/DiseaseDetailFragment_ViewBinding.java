/*
 * Connects DiseaseDetailFragment's five annotated view fields to views in its inflated layout and
 * clears them again on unbind. The constructor looks up each id in source and casts the view to
 * the field's type, naming the field in the failure message. unbind may run only once per binding.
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

public class DiseaseDetailFragment_ViewBinding implements Unbinder {
  private DiseaseDetailFragment target;

  @UiThread
  public DiseaseDetailFragment_ViewBinding(DiseaseDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from source or
    // the view has another type.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sl_disease_detail_slider, "field 'sliderLayout'", SliderLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_disease_detail_root, "field 'root'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_disease_detail, "field 'scrollView'", ScrollView.class);
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderView'", RelativeLayout.class);
    target.singleImageView = Utils.findRequiredViewAsType(source, R.id.singleImageView, "field 'singleImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseDetailFragment target = this.target;
    // A second unbind throws. The target reference is dropped first, so the binding no longer
    // points at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views after its view hierarchy is torn
    // down.
    target.sliderLayout = null;
    target.root = null;
    target.scrollView = null;
    target.sliderView = null;
    target.singleImageView = null;
  }
}
