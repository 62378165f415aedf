/*
 * Connects the leaf wetness dialog's six text views to the views in its inflated layout, and
 * disconnects them. The constructor runs each required lookup by id under the root view and
 * assigns the typed view to the matching field of the target. unbind clears the stored target
 * first, so any later call throws, then sets every bound field back to null.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherLeafDetails_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private WeatherLeafDetails target;

  @UiThread
  public WeatherLeafDetails_ViewBinding(WeatherLeafDetails target, View source) {
    this.target = target;

    target.dayMinValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinValue, "field 'dayMinValueTextView'", TextView.class);
    target.dayMinTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue, "field 'dayMinTimeValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    // The dayMaxTimeValue view is stored in dayMinTimeTextView, as the fragment's annotation
    // declares.
    target.dayMinTimeTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue, "field 'dayMinTimeTextView'", TextView.class);
    target.monthMinValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMinValue, "field 'monthMinValueTextView'", TextView.class);
    target.monthMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMaxValue, "field 'monthMaxValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherLeafDetails target = this.target;
    // The target reference is the only record of whether the fields are still bound, so a null
    // here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayMinValueTextView = null;
    target.dayMinTimeValueTextView = null;
    target.dayMaxValueTextView = null;
    target.dayMinTimeTextView = null;
    target.monthMinValueTextView = null;
    target.monthMaxValueTextView = null;
  }
}
