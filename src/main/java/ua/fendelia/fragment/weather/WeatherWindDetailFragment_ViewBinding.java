/*
 * Binds five TextViews from an inflated view into the fragment's fields and later clears them. The
 * constructor looks up each view by id through Butter Knife's Utils, which throws with the quoted
 * field description if a view is missing or has another type. unbind nulls the same five fields
 * and the stored target, so each binding can be cleared only once.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherWindDetailFragment_ViewBinding implements Unbinder {
  private WeatherWindDetailFragment target;

  @UiThread
  public WeatherWindDetailFragment_ViewBinding(WeatherWindDetailFragment target, View source) {
    // Kept so unbind can reach the same fragment later; setting it to null marks the binding as
    // cleared.
    this.target = target;

    target.tenMinuteMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.tenMinuteMaxValue, "field 'tenMinuteMaxValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    target.dayMaxTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue, "field 'dayMaxTimeValueTextView'", TextView.class);
    target.monthMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMaxValue, "field 'monthMaxValueTextView'", TextView.class);
    target.yearMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.yearMaxValue, "field 'yearMaxValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherWindDetailFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing, so a repeated call shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tenMinuteMaxValueTextView = null;
    target.dayMaxValueTextView = null;
    target.dayMaxTimeValueTextView = null;
    target.monthMaxValueTextView = null;
    target.yearMaxValueTextView = null;
  }
}
