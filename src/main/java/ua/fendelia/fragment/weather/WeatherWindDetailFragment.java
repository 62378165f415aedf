/*
 * Shows a dialog of wind peaks: the ten-minute gust, the day high with its time, and the month and
 * year highs. newInstance stores the station and Weather as Parcelable arguments. onCreateView
 * inflates the layout, binds the five TextView fields with ButterKnife and passes the Weather to
 * setData, which needs those fields already bound.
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

public class WeatherWindDetailFragment extends DialogFragment {

    /**
     * Keys under which newInstance stores the station and the Weather.
     */
    public static final String KEY_EXTRA_STATION = "key-extra-station";
    public static final String KEY_EXTRA_DATA = "key-extra-data";


    @BindView(R.id.tenMinuteMaxValue)
    TextView tenMinuteMaxValueTextView;
    @BindView(R.id.dayMaxValue)
    TextView dayMaxValueTextView;
    @BindView(R.id.dayMaxTimeValue)
    TextView dayMaxTimeValueTextView;

    @BindView(R.id.monthMaxValue)
    TextView monthMaxValueTextView;
    @BindView(R.id.yearMaxValue)
    TextView yearMaxValueTextView;

    NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wind_details, container, false);
        // setData below depends on this call having assigned every bound field.
        ButterKnife.bind(this, v);
        navigationManager = new NavigationManager(getFragmentManager());
        WeatherStation station = getArguments().getParcelable(KEY_EXTRA_STATION);
        // The arguments come only from newInstance; a fragment built otherwise has no bundle here.
        setData((Weather)getArguments().getParcelable(KEY_EXTRA_DATA));
        return v;
    }

    /**
     * The getter results go straight to setText with no format string resource applied, unlike the
     * temperature and soil dialogs.
     */
    public void setData(Weather weather) {
        tenMinuteMaxValueTextView.setText(weather.getData().getWindTenMinGustMph());
        dayMaxValueTextView.setText(weather.getData().getWindDayHighMph());
        dayMaxTimeValueTextView.setText(weather.getData().getWindDayHighTime());
        monthMaxValueTextView.setText(weather.getData().getWindMonthHighMph());
        yearMaxValueTextView.setText(weather.getData().getWindYearHighMph());
    }

    /**
     * Factory that puts both objects in the arguments bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static WeatherWindDetailFragment newInstance(WeatherStation station, Weather weather){
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EXTRA_STATION, station);
        bundle.putParcelable(KEY_EXTRA_DATA, weather);
        WeatherWindDetailFragment fragment =new WeatherWindDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
