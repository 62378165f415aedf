/*
 * Connects a WeatherSoilDetailFragment to its inflated layout. ButterKnife.bind reaches the
 * constructor, which looks up each id in the source view and stores the TextView in the matching
 * fragment field. unbind later sets those same fields back to null. One binding serves one target,
 * and after unbind it holds none, so it cannot bind again.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherSoilDetailFragment_ViewBinding implements Unbinder {
  private WeatherSoilDetailFragment target;

  @UiThread
  public WeatherSoilDetailFragment_ViewBinding(WeatherSoilDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.dayMinValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinValue, "field 'dayMinValueTextView'", TextView.class);
    target.dayMinTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue, "field 'dayMinTimeValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    // The dayMaxTimeValue view goes into dayMinTimeTextView, matching the annotation on that field
    // in the fragment.
    target.dayMinTimeTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue, "field 'dayMinTimeTextView'", TextView.class);
    target.dayMinValueTextView2 = Utils.findRequiredViewAsType(source, R.id.dayMinValue2, "field 'dayMinValueTextView2'", TextView.class);
    target.dayMinTimeValueTextView2 = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue2, "field 'dayMinTimeValueTextView2'", TextView.class);
    target.dayMaxValueTextView2 = Utils.findRequiredViewAsType(source, R.id.dayMaxValue2, "field 'dayMaxValueTextView2'", TextView.class);
    target.dayMinTimeTextView2 = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue2, "field 'dayMinTimeTextView2'", TextView.class);
    target.monthMinValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMinValue, "field 'monthMinValueTextView'", TextView.class);
    target.monthMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMaxValue, "field 'monthMaxValueTextView'", TextView.class);
    target.monthMinValueTextView2 = Utils.findRequiredViewAsType(source, R.id.monthMinValue2, "field 'monthMinValueTextView2'", TextView.class);
    target.monthMaxValueTextView2 = Utils.findRequiredViewAsType(source, R.id.monthMaxValue2, "field 'monthMaxValueTextView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherSoilDetailFragment target = this.target;
    // Clearing target before the fields means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without holding
    // on to it.
    target.dayMinValueTextView = null;
    target.dayMinTimeValueTextView = null;
    target.dayMaxValueTextView = null;
    target.dayMinTimeTextView = null;
    target.dayMinValueTextView2 = null;
    target.dayMinTimeValueTextView2 = null;
    target.dayMaxValueTextView2 = null;
    target.dayMinTimeTextView2 = null;
    target.monthMinValueTextView = null;
    target.monthMaxValueTextView = null;
    target.monthMinValueTextView2 = null;
    target.monthMaxValueTextView2 = null;
  }
}
