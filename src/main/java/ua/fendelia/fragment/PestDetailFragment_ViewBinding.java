/*
 * Binds the five layout views that PestDetailFragment uses to its fields and clears them again in
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails at bind time.
 * No click listeners are set here. unbind may run once, because the first call clears target.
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

public class PestDetailFragment_ViewBinding implements Unbinder {

    private PestDetailFragment target;

    @UiThread
    public PestDetailFragment_ViewBinding(PestDetailFragment target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.ll_pest_detail_view, "field 'root'", LinearLayout.class);
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sl_pest_detail_slider, "field 'sliderLayout'", SliderLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_pest_detail, "field 'scrollView'", ScrollView.class);
        target.sliderView = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderView'", RelativeLayout.class);
        target.singleImageView = Utils.findRequiredViewAsType(source, R.id.singleImageView, "field 'singleImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PestDetailFragment target = this.target;
        // target is null only after an earlier unbind, so this line guards against a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.sliderLayout = null;
        target.scrollView = null;
        target.sliderView = null;
        target.singleImageView = null;
    }
}
