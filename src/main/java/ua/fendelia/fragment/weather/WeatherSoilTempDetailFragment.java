/*
 * Shows a dialog of soil temperature extremes for two readings numbered 1 and 2: the day low and
 * high with their times, and the month low and high. newInstance stores a station and a Weather as
 * Parcelable arguments. onCreateView inflates the layout, binds the twelve TextView fields through
 * ButterKnife and then passes the stored Weather to setData. setData writes straight into the
 * bound fields, so it only works once binding has run.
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

public class WeatherSoilTempDetailFragment extends DialogFragment {

    /**
     * Keys for the arguments bundle, filled by newInstance.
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
     * Bound to dayMaxTimeValue; setData puts the time of the first reading's day high here.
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
     * Bound to dayMaxTimeValue2; holds the time of the second reading's day high.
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
        View v = inflater.inflate(R.layout.fragment_soil_temp_details, container, false);
        // Binding must come before setData, since every field is null until this call assigns it.
        ButterKnife.bind(this, v);
        navigationManager = new NavigationManager(getFragmentManager());
        // Reads the Weather that newInstance put in the arguments; there is no fallback when the
        // bundle is absent.
        setData((Weather)getArguments().getParcelable(KEY_EXTRA_DATA));
        return v;
    }

    public void setData(Weather weather) {

        // Temperatures go through getString with the station_temp_c resource as the format and the
        // reading as its argument; times are shown as the getters return them.
        dayMinValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil1DayLow()));
        dayMaxValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil1DayHigh()));
        dayMinTimeValueTextView.setText(weather.getData().getTempSoil1DayLowTime());
        dayMinTimeTextView.setText(weather.getData().getTempSoil1DayHighTime());

        dayMinValueTextView2.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil2DayLow()));
        dayMaxValueTextView2.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil2DayHigh()));
        dayMinTimeValueTextView2.setText(weather.getData().getTempSoil2DayLowTime());
        dayMinTimeTextView2.setText(weather.getData().getTempSoil2DayHighTime());


        monthMinValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil1MonthLow()));
        monthMaxValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil1MonthHigh()));

        monthMinValueTextView2.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil2MonthLow()));
        monthMaxValueTextView2.setText(getString(R.string.station_temp_c, weather.getData().getTempSoil2MonthHigh()));

    }

    /**
     * Building the fragment here puts both objects in the arguments bundle, which the framework
     * restores when it recreates the fragment.
     */
    public static WeatherSoilTempDetailFragment newInstance(WeatherStation station, Weather weather){
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EXTRA_STATION, station);
        bundle.putParcelable(KEY_EXTRA_DATA, weather);
        WeatherSoilTempDetailFragment fragment =new WeatherSoilTempDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
