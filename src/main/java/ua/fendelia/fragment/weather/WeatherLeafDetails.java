/*
 * Shows leaf wetness 1 readings in a dialog: the day's low and high with their times, and the
 * month's low and high. newInstance stores a station and a weather record in the arguments.
 * onCreateView then inflates the layout, binds six text views and fills them from the stored
 * record. Unlike the humidity dialog, it has no close icon and does not remove the dialog title.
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

public class WeatherLeafDetails extends DialogFragment {
    public static final String KEY_EXTRA_STATION = "key-extra-station";
    public static final String KEY_EXTRA_DATA = "key-extra-data";

    @BindView(R.id.dayMinValue)
    TextView dayMinValueTextView;
    @BindView(R.id.dayMinTimeValue)
    TextView dayMinTimeValueTextView;
    @BindView(R.id.dayMaxValue)
    TextView dayMaxValueTextView;
    /**
     * Holds the dayMaxTimeValue view, so the time of the daily high is shown through this field.
     */
    @BindView(R.id.dayMaxTimeValue)
    TextView dayMinTimeTextView;
    @BindView(R.id.monthMinValue)
    TextView monthMinValueTextView;
    @BindView(R.id.monthMaxValue)
    TextView monthMaxValueTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_leaf_details, container, false);
        // Binding must happen before setData, or the fields would still be null when setData
        // writes to them.
        ButterKnife.bind(this, v);
        // Requires arguments holding the weather record under KEY_EXTRA_DATA, as set by
        // newInstance.
        setData(getArguments().getParcelable(KEY_EXTRA_DATA));
        return v;
    }

    /**
     * Copies the day and month values from the record's data into the bound views, without
     * formatting.
     */
    public void setData(Weather data) {
        dayMinValueTextView.setText(data.getData().getLeafWetness1DayLow());
        dayMaxValueTextView.setText(data.getData().getLeafWetness1DayHigh());
        dayMinTimeValueTextView.setText(data.getData().getLeafWetness1DayLowTime());
        dayMinTimeTextView.setText(data.getData().getLeafWetness1DayHighTime());

        // Month entries have no time views, only low and high values.
        monthMinValueTextView.setText(data.getData().getLeafWetness1MonthLow());
        monthMaxValueTextView.setText(data.getData().getLeafWetness1MonthHigh());
    }

    public static WeatherLeafDetails newInstance(WeatherStation stations, Weather data) {

        Bundle args = new Bundle();
        // The two objects are stored as parcelables, so they survive recreation of the fragment.
        args.putParcelable(WeatherLeafDetails.KEY_EXTRA_STATION, stations);
        args.putParcelable(WeatherLeafDetails.KEY_EXTRA_DATA, data);

        WeatherLeafDetails fragment = new WeatherLeafDetails();
        fragment.setArguments(args);
        return fragment;
    }
}
