/*
 * Connects the humidity detail dialog's four text fields and its close icon to views in its
 * inflated layout. It also disconnects them. All lookups happen once, in the constructor, against
 * the given root view. unbind drops the target reference and then nulls each field, and it throws
 * if it runs a second time.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;

public class WeatherHumidityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, where null becomes the marker that the bindings are already gone.
   */
  private WeatherHumidityDetailFragment target;

  @UiThread
  public WeatherHumidityDetailFragment_ViewBinding(WeatherHumidityDetailFragment target,
      View source) {
    this.target = target;

    target.dayMinValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinValue, "field 'dayMinValueTextView'", TextView.class);
    target.dayMinTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue, "field 'dayMinTimeValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    // The dayMaxTimeValue view goes into dayMinTimeTextView, matching the binding annotation on
    // the fragment.
    target.dayMinTimeTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue, "field 'dayMinTimeTextView'", TextView.class);
    // The close icon is fetched as an AppCompatImageView. The fragment attaches its own click
    // listener, so only the field is cleared in unbind.
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherHumidityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayMinValueTextView = null;
    target.dayMinTimeValueTextView = null;
    target.dayMaxValueTextView = null;
    target.dayMinTimeTextView = null;
    target.closeImageView = null;
  }
}
