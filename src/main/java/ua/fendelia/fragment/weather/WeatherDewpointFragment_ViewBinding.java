/*
 * Connects a dewpoint screen's text fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up six text views by id under the given root view and
 * stores each one in a package field of the target. unbind first clears the stored target, then
 * sets each of those fields back to null. That means it can run only once after construction.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherDewpointFragment_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until unbind, which uses null here to mark the bindings as
   * already cleared.
   */
  private WeatherDewpointFragment target;

  @UiThread
  public WeatherDewpointFragment_ViewBinding(WeatherDewpointFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the layout
    // or the view is not a TextView.
    target.dayMinValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinValue, "field 'dayMinValueTextView'", TextView.class);
    target.dayMinTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue, "field 'dayMinTimeValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    // The dayMaxTimeValue view is stored in the field named dayMinTimeTextView.
    target.dayMinTimeTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue, "field 'dayMinTimeTextView'", TextView.class);
    target.monthMinValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMinValue, "field 'monthMinValueTextView'", TextView.class);
    target.monthMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMaxValue, "field 'monthMaxValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDewpointFragment target = this.target;
    // A second call finds the target already null and throws rather than doing nothing.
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
