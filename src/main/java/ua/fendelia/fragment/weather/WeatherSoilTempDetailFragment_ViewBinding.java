/*
 * Attaches the views of a WeatherSoilTempDetailFragment layout to its fields and detaches them
 * again. The constructor, reached through ButterKnife.bind, finds each id in the source view and
 * assigns the TextView to the fragment field with the same binding. unbind nulls those fields and
 * forgets the target, so each instance can be unbound only once.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherSoilTempDetailFragment_ViewBinding implements Unbinder {
  private WeatherSoilTempDetailFragment target;

  @UiThread
  public WeatherSoilTempDetailFragment_ViewBinding(WeatherSoilTempDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not a TextView,
    // naming the field in the message.
    target.dayMinValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinValue, "field 'dayMinValueTextView'", TextView.class);
    target.dayMinTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue, "field 'dayMinTimeValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    // dayMaxTimeValue is assigned to dayMinTimeTextView here, as that field's annotation declares.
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
    WeatherSoilTempDetailFragment target = this.target;
    // The target is cleared before the fields, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the fragment does not keep a destroyed hierarchy
    // alive.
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
