/*
 * Connects the rain dialog's four text views to views in its inflated layout, and later
 * disconnects them. Each lookup in the constructor fails if its id is missing or the view is not a
 * TextView. unbind clears the target reference, so a second call throws, and sets the four fields
 * back to null.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherRainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the already-cleared marker.
   */
  private WeatherRainFragment target;

  @UiThread
  public WeatherRainFragment_ViewBinding(WeatherRainFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found.
    target.stormValueTextView = Utils.findRequiredViewAsType(source, R.id.stormValueTextView, "field 'stormValueTextView'", TextView.class);
    target.dayValueTextView = Utils.findRequiredViewAsType(source, R.id.dayValueTextView, "field 'dayValueTextView'", TextView.class);
    target.monthValueTextView = Utils.findRequiredViewAsType(source, R.id.monthValueTextView, "field 'monthValueTextView'", TextView.class);
    target.yearValueTextView = Utils.findRequiredViewAsType(source, R.id.yearValueTextView, "field 'yearValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherRainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stormValueTextView = null;
    target.dayValueTextView = null;
    target.monthValueTextView = null;
    target.yearValueTextView = null;
  }
}
