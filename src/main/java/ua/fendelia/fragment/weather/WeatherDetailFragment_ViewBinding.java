/*
 * Connects WeatherDetailFragment's @BindView fields to the views of an inflated layout and later
 * releases them. The constructor finds each view by its id under the given root, checks its type,
 * and writes it into the fragment's package-private field. The ids come from R.id constants, and
 * several differ from the field names. unbind clears the stored fragment reference, sets every one
 * of those fields back to null, and may succeed only once per binding.
 */
package ua.fendelia.fragment.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.fendelia.R;
import ua.fendelia.view.expandablelayout.ExpandableLayout;

public class WeatherDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields were filled; unbind sets it to null and uses that null to detect a
     * second call.
     */
    private WeatherDetailFragment target;

    /**
     * Must run on the UI thread because it reads the view hierarchy. findRequiredViewAsType throws
     * if the id is absent under source or the view is not of the given class, and the quoted field
     * name appears in that error. So the fragment never ends up holding a null or wrongly typed
     * required field.
     */
    @UiThread
    public WeatherDetailFragment_ViewBinding(WeatherDetailFragment target, View source) {
        this.target = target;

        target.stationNameTextView = Utils
                .findRequiredViewAsType(source, R.id.stationNameTextView, "field 'stationNameTextView'", TextView.class);
        target.stationUpdateTextView = Utils
                .findRequiredViewAsType(source, R.id.stationUpdateTextView, "field 'stationUpdateTextView'", TextView.class);
        // Field and id names differ here: minTempTextView is filled from stationMinTempTextView,
        // and maxTempTextView below from stationMaxTempTextView.
        target.minTempTextView = Utils
                .findRequiredViewAsType(source, R.id.stationMinTempTextView, "field 'minTempTextView'", TextView.class);
        target.maxTempTextView = Utils
                .findRequiredViewAsType(source, R.id.stationMaxTempTextView, "field 'maxTempTextView'", TextView.class);
        target.stationTempTextView = Utils
                .findRequiredViewAsType(source, R.id.stationTempTextView, "field 'stationTempTextView'", TextView.class);
        target.stationWetTextView = Utils
                .findRequiredViewAsType(source, R.id.stationWetTextView, "field 'stationWetTextView'", TextView.class);
        target.stationMinWetTextView = Utils.findRequiredViewAsType(source, R.id.stationMinWetTextView,
                "field 'stationMinWetTextView'", TextView.class);
        target.stationMaxWetTextView = Utils.findRequiredViewAsType(source, R.id.stationMaxWetTextView,
                "field 'stationMaxWetTextView'", TextView.class);
        target.stationWindTextView = Utils
                .findRequiredViewAsType(source, R.id.stationWindTextView, "field 'stationWindTextView'", TextView.class);
        target.stationPrecipitationTextView = Utils.findRequiredViewAsType(source, R.id.stationPrecipitationTextView,
                "field 'stationPrecipitationTextView'", TextView.class);
        target.stationTempSoilTextView = Utils.findRequiredViewAsType(source, R.id.stationTempSoilTextView,
                "field 'stationTempSoilTextView'", TextView.class);
        target.stationWetSoilTextView = Utils.findRequiredViewAsType(source, R.id.stationWetSoilTextView,
                "field 'stationWetSoilTextView'", TextView.class);
        target.stationWetLeafTextView = Utils.findRequiredViewAsType(source, R.id.stationWetLeafTextView,
                "field 'stationWetLeafTextView'", TextView.class);
        target.stationDewpointTextView = Utils.findRequiredViewAsType(source, R.id.stationDewpointTextView,
                "field 'stationDewpointTextView'", TextView.class);
        target.windDirectionImageView = Utils.findRequiredViewAsType(source, R.id.windDirectionImageView,
                "field 'windDirectionImageView'", ImageView.class);
        target.soilHumidityItem = Utils
                .findRequiredViewAsType(source, R.id.soilHumidityItem, "field 'soilHumidityItem'", LinearLayout.class);
        target.dewPointItem = Utils
                .findRequiredViewAsType(source, R.id.dewPointItem, "field 'dewPointItem'", LinearLayout.class);
        target.leafHumidityItem = Utils
                .findRequiredViewAsType(source, R.id.leafHumidityItem, "field 'leafHumidityItem'", LinearLayout.class);
        target.soilTemperatureItem = Utils.findRequiredViewAsType(source, R.id.soilTemperatureItem,
                "field 'soilTemperatureItem'", LinearLayout.class);
        target.humidityItem = Utils
                .findRequiredViewAsType(source, R.id.humidityItem, "field 'humidityItem'", RelativeLayout.class);
        target.tempItem = Utils.findRequiredViewAsType(source, R.id.tempItem, "field 'tempItem'", RelativeLayout.class);
        // progressBar is looked up under the progressView id, not an id of its own name.
        target.progressBar = Utils
                .findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", ProgressBar.class);
        target.windItem = Utils.findRequiredViewAsType(source, R.id.windItem, "field 'windItem'", LinearLayout.class);
        target.precipitationItem = Utils
                .findRequiredViewAsType(source, R.id.precipitationItem, "field 'precipitationItem'", LinearLayout.class);
        // windExpandableLayout comes from the windExpandable id and precipitationExpandableLayout
        // from precipitationExpandable; the other expandable fields match their ids.
        target.windExpandableLayout = Utils
                .findRequiredViewAsType(source, R.id.windExpandable, "field 'windExpandableLayout'", ExpandableLayout.class);
        target.windExpandImage = Utils
                .findRequiredViewAsType(source, R.id.windExpandImage, "field 'windExpandImage'", ImageView.class);
        target.precipitationExpandableLayout = Utils.findRequiredViewAsType(source, R.id.precipitationExpandable,
                "field 'precipitationExpandableLayout'", ExpandableLayout.class);
        target.precipitationImageView = Utils.findRequiredViewAsType(source, R.id.precipitationImageView,
                "field 'precipitationImageView'", ImageView.class);
        target.soilTempImageView = Utils
                .findRequiredViewAsType(source, R.id.soilTempImageView, "field 'soilTempImageView'", ImageView.class);
        target.soilTempExpandableLayout = Utils.findRequiredViewAsType(source, R.id.soilTempExpandableLayout,
                "field 'soilTempExpandableLayout'", ExpandableLayout.class);
        target.soilHumidityImageView = Utils
                .findRequiredViewAsType(source, R.id.soilHumidityImageView, "field 'soilHumidityImageView'", ImageView.class);
        target.soilHumidityExpandableLayout = Utils.findRequiredViewAsType(source, R.id.soilHumidityExpandableLayout,
                "field 'soilHumidityExpandableLayout'", ExpandableLayout.class);
        target.leafExpandableLayout = Utils.findRequiredViewAsType(source, R.id.leafExpandableLayout,
                "field 'leafExpandableLayout'", ExpandableLayout.class);
        target.leafImageView = Utils
                .findRequiredViewAsType(source, R.id.leafImageView, "field 'leafImageView'", ImageView.class);
        target.dewPointExpandableLayout = Utils.findRequiredViewAsType(source, R.id.dewPointExpandableLayout,
                "field 'dewPointExpandableLayout'", ExpandableLayout.class);
        target.dewPointImageView = Utils
                .findRequiredViewAsType(source, R.id.dewPointImageView, "field 'dewPointImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherDetailFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails at the check above; the local
        // copy keeps the fragment reachable for the clearing below.
        this.target = null;

        // Every field set in the constructor is nulled here, so the views can be garbage-collected
        // while the fragment instance lives on. The fragment must not touch these fields
        // afterwards, and any new bound field needs a line both here and in the constructor.
        target.stationNameTextView = null;
        target.stationUpdateTextView = null;
        target.minTempTextView = null;
        target.maxTempTextView = null;
        target.stationTempTextView = null;
        target.stationWetTextView = null;
        target.stationMinWetTextView = null;
        target.stationMaxWetTextView = null;
        target.stationWindTextView = null;
        target.stationPrecipitationTextView = null;
        target.stationTempSoilTextView = null;
        target.stationWetSoilTextView = null;
        target.stationWetLeafTextView = null;
        target.stationDewpointTextView = null;
        target.windDirectionImageView = null;
        target.soilHumidityItem = null;
        target.dewPointItem = null;
        target.leafHumidityItem = null;
        target.soilTemperatureItem = null;
        target.humidityItem = null;
        target.tempItem = null;
        target.progressBar = null;
        target.windItem = null;
        target.precipitationItem = null;
        target.windExpandableLayout = null;
        target.windExpandImage = null;
        target.precipitationExpandableLayout = null;
        target.precipitationImageView = null;
        target.soilTempImageView = null;
        target.soilTempExpandableLayout = null;
        target.soilHumidityImageView = null;
        target.soilHumidityExpandableLayout = null;
        target.leafExpandableLayout = null;
        target.leafImageView = null;
        target.dewPointExpandableLayout = null;
        target.dewPointImageView = null;
    }
}
