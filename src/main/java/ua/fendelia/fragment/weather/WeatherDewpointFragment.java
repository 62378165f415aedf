/*
 * Shows dew point figures for a station: the daily low and high with their times, and the monthly
 * low and high. newInstance puts the station and the loaded Weather into the arguments.
 * onCreateView binds the views and passes the Weather to setData, which fills the six text views.
 */
package ua.fendelia.fragment.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.model.WeatherStation;

public class WeatherDewpointFragment extends DialogFragment {


    /**
     * Argument keys for the station and the Weather snapshot that newInstance stores.
     */
    public static final String KEY_EXTRA_STATION = "key-extra-station";
    public static final String KEY_EXTRA_DATA = "key-extra-data";
    @BindView(R.id.dayMaxValue)
    TextView dayMaxValueTextView;
    /**
     * Bound to the dayMaxTimeValue view; setData fills it with the day-high time.
     */
    @BindView(R.id.dayMaxTimeValue)
    TextView dayMinTimeTextView;
    @BindView(R.id.dayMinTimeValue)
    TextView dayMinTimeValueTextView;

    @BindView(R.id.dayMinValue)
    TextView dayMinValueTextView;

    @BindView(R.id.monthMinValue)
    TextView monthMinValueTextView;

    @BindView(R.id.monthMaxValue)
    TextView monthMaxValueTextView;

    public WeatherDewpointFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dewpoint_details, container, false);
        ButterKnife.bind(this, view);
        // setData runs after binding because it writes to the bound views; it expects the
        // arguments to carry a Weather whose getData() is non-null.
        setData((Weather) getArguments().getParcelable(KEY_EXTRA_DATA));
        return view;
    }


    /**
     * Formats the four dew point values with station_temp_c and copies the two time strings as
     * they are.
     */
    public void setData(Weather weatherDetails) {
        dayMinValueTextView.setText(getString(R.string.station_temp_c, weatherDetails.getData().getDewpointDayLowF()));

        dayMaxValueTextView.setText(getString(R.string.station_temp_c, weatherDetails.getData().getDewpointDayHighF()));

        dayMinTimeValueTextView.setText(weatherDetails.getData().getDewpointDayLowTime());
        dayMinTimeTextView.setText(weatherDetails.getData().getDewpointDayHighTime());

        monthMinValueTextView.setText(getString(R.string.station_temp_c, weatherDetails.getData().getDewpointMonthLowF()));

        monthMaxValueTextView.setText(getString(R.string.station_temp_c, weatherDetails.getData().getDewpointMonthHighF()));

    }

    public static WeatherDewpointFragment newInstance(WeatherStation weatherStation, Weather weatherDetails) {
        Bundle extras = new Bundle();
        extras.putParcelable(KEY_EXTRA_STATION, weatherStation);
        extras.putParcelable(KEY_EXTRA_DATA, weatherDetails);
        final WeatherDewpointFragment weatherDewpointFragment = new WeatherDewpointFragment();
        weatherDewpointFragment.setArguments(extras);
        return weatherDewpointFragment;
    }
}
