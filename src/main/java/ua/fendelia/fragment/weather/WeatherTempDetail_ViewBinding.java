/*
 * Binds the nine views of a WeatherTempDetail layout, eight TextViews and one AppCompatImageView,
 * to the fragment's fields, and clears them on unbind. ButterKnife.bind reaches the constructor.
 * unbind can run once per instance, because it forgets the target.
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

public class WeatherTempDetail_ViewBinding implements Unbinder {
  private WeatherTempDetail target;

  @UiThread
  public WeatherTempDetail_ViewBinding(WeatherTempDetail target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, with the quoted field name in
    // the message.
    target.dayMinValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinValue, "field 'dayMinValueTextView'", TextView.class);
    target.dayMinTimeValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMinTimeValue, "field 'dayMinTimeValueTextView'", TextView.class);
    target.dayMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxValue, "field 'dayMaxValueTextView'", TextView.class);
    target.dayMinTimeTextView = Utils.findRequiredViewAsType(source, R.id.dayMaxTimeValue, "field 'dayMinTimeTextView'", TextView.class);
    target.monthMinValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMinValue, "field 'monthMinValueTextView'", TextView.class);
    target.monthMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.monthMaxValue, "field 'monthMaxValueTextView'", TextView.class);
    target.yearMinValueTextView = Utils.findRequiredViewAsType(source, R.id.yearMinValue, "field 'yearMinValueTextView'", TextView.class);
    target.yearMaxValueTextView = Utils.findRequiredViewAsType(source, R.id.yearMaxValue, "field 'yearMaxValueTextView'", TextView.class);
    // The close icon is looked up as AppCompatImageView, so the layout must declare a view of that
    // class for this id.
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.closeImageView, "field 'closeImageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherTempDetail target = this.target;
    // Throws on a second call because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references keeps the fragment from holding views after its hierarchy is gone.
    target.dayMinValueTextView = null;
    target.dayMinTimeValueTextView = null;
    target.dayMaxValueTextView = null;
    target.dayMinTimeTextView = null;
    target.monthMinValueTextView = null;
    target.monthMaxValueTextView = null;
    target.yearMinValueTextView = null;
    target.yearMaxValueTextView = null;
    target.closeImageView = null;
  }
}
