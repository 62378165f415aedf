/*
 * Connects the map fragment's map view and find-near button to views in its layout. It routes
 * clicks on the two buttons to findNearStation and goToYourLocation. Both click listeners are
 * debouncing, so taps in quick succession do not each trigger a call. The clickable views are kept
 * in fields so unbind can remove their listeners after clearing the target's fields. unbind throws
 * if called a second time.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import ua.fendelia.R;

public class WeatherMapFragment_ViewBinding implements Unbinder {
  private WeatherMapFragment target;

  /**
   * The location button has no field on the fragment; this reference exists only to remove its
   * listener in unbind.
   */
  private View fabLocationView;

  private View findNearButtonView;

  @UiThread
  public WeatherMapFragment_ViewBinding(final WeatherMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The button is looked up once as a plain view, used for both the listener and the field, then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_find_near, "field 'btnFindNearStation' and method 'findNearStation'");
    // The cast fails with an error naming btnFindNearStation if the view with that id is not a
    // Button.
    target.btnFindNearStation = Utils.castView(view, R.id.btn_find_near, "field 'btnFindNearStation'", Button.class);
    findNearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findNearStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_location, "method 'goToYourLocation'");
    fabLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToYourLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btnFindNearStation = null;

    // Removing the listeners keeps a late tap from calling into a fragment whose bound fields are
    // already null.
    findNearButtonView.setOnClickListener(null);
    findNearButtonView = null;
    fabLocationView.setOnClickListener(null);
    fabLocationView = null;
  }
}
