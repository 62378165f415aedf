/*
 * Shows a dialog of soil moisture extremes for two readings numbered 1 and 2: the day low and high
 * with their times, and the month low and high. newInstance packs a station and a Weather into the
 * arguments bundle. onCreateView inflates the layout, binds the twelve TextView fields through
 * ButterKnife, then reads the Weather back and hands it to setData, which fills each field. The
 * views must be bound before setData runs, and onCreateView keeps that order.
 */
package ua.fendelia.fragment.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.WeatherStation;

public class WeatherSoilDetailFragment extends DialogFragment {

    /**
     * Bundle keys that newInstance writes; the station and the Weather both travel as Parcelables
     * under them.
     */
    public static final String KEY_EXTRA_STATION = "key-extra-station";
    public static final String KEY_EXTRA_DATA = "key-extra-data";


    @BindView(R.id.dayMinValue)
    TextView dayMinValueTextView;
    @BindView(R.id.dayMinTimeValue)
    TextView dayMinTimeValueTextView;
    @BindView(R.id.dayMaxValue)
    TextView dayMaxValueTextView;
    /**
     * Bound to dayMaxTimeValue, so this field shows the time of the day high, and setData writes
     * getSoilMoisture1DayHighTime into it.
     */
    @BindView(R.id.dayMaxTimeValue)
    TextView dayMinTimeTextView;

    @BindView(R.id.dayMinValue2)
    TextView dayMinValueTextView2;
    @BindView(R.id.dayMinTimeValue2)
    TextView dayMinTimeValueTextView2;
    @BindView(R.id.dayMaxValue2)
    TextView dayMaxValueTextView2;
    /**
     * Bound to dayMaxTimeValue2, so this field shows the time of the second reading's day high.
     */
    @BindView(R.id.dayMaxTimeValue2)
    TextView dayMinTimeTextView2;

    @BindView(R.id.monthMinValue)
    TextView monthMinValueTextView;
    @BindView(R.id.monthMaxValue)
    TextView monthMaxValueTextView;
    @BindView(R.id.monthMinValue2)
    TextView monthMinValueTextView2;
    @BindView(R.id.monthMaxValue2)
    TextView monthMaxValueTextView2;



    NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_soil_details, container, false);
        // Fills every @BindView field from the inflated view; setData comes after because its
        // setText calls need those fields set.
        ButterKnife.bind(this, v);
        navigationManager = new NavigationManager(getFragmentManager());
        // The bundle is only set by newInstance, so a fragment created any other way has no
        // arguments to read the Weather from.
        setData((Weather)getArguments().getParcelable(KEY_EXTRA_DATA));
        return v;
    }

    public void setData(Weather weather) {

        // Each moisture value is formatted into the station_detail_wet_soil string resource by
        // getString, while the time strings are set as returned; the views with suffix 2 take the
        // same kinds of values for the second reading.
        dayMinValueTextView.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture1DayLow()));
        dayMaxValueTextView.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture1DayHidh()));
        dayMinTimeValueTextView.setText(weather.getData().getSoilMoisture1DayLowTime());
        dayMinTimeTextView.setText(weather.getData().getSoilMoisture1DayHighTime());

        dayMinValueTextView2.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture2DayLow()));
        dayMaxValueTextView2.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture2DayHidh()));
        dayMinTimeValueTextView2.setText(weather.getData().getSoilMoisture2DayLowTime());
        dayMinTimeTextView2.setText(weather.getData().getSoilMoisture2DayHighTime());


        monthMinValueTextView.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture1MonthLow()));
        monthMaxValueTextView.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture1MonthHigh()));

        monthMinValueTextView2.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture2MonthLow()));
        monthMaxValueTextView2.setText(getString(R.string.station_detail_wet_soil, weather.getData().getSoilMoisture2MonthHigh()));

    }

    /**
     * Callers should create the fragment here: the arguments bundle is kept when the framework
     * recreates the fragment through its no-argument constructor, so onCreateView can still find
     * the Weather.
     */
    public static WeatherSoilDetailFragment newInstance(WeatherStation station, Weather weather){
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EXTRA_STATION, station);
        bundle.putParcelable(KEY_EXTRA_DATA, weather);
        WeatherSoilDetailFragment fragment =new WeatherSoilDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
