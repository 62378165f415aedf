/*
 * Shows a station's rain values for the storm, the day, the month and the year in a dialog.
 * newInstance puts a station and a weather record into the arguments. onCreateView then inflates
 * the layout, binds the four text views and fills them from the stored record.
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
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.WeatherStation;

public class WeatherRainFragment extends DialogFragment {

    public static final String KEY_EXTRA_STATION = "key-extra-station";
    public static final String KEY_EXTRA_DATA = "key-extra-data";

    @BindView(R.id.stormValueTextView)
    TextView stormValueTextView;
    @BindView(R.id.dayValueTextView)
    TextView dayValueTextView;
    @BindView(R.id.monthValueTextView)
    TextView monthValueTextView;
    @BindView(R.id.yearValueTextView)
    TextView yearValueTextView;

    NavigationManager navigationManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rain_detail, container, false);
        // Binding has to happen before setData, which writes into the bound fields.
        ButterKnife.bind(this, v);

        navigationManager = new NavigationManager(getFragmentManager());
        // Requires the weather record under KEY_EXTRA_DATA in the arguments, as newInstance puts
        // it there.
        setData(getArguments().getParcelable(KEY_EXTRA_DATA));
        return v;
    }

    /**
     * Each getter's result is passed straight to setText, with no formatting or unit conversion
     * here.
     */
    public void setData(Weather data) {
        stormValueTextView.setText(data.getData().getRainStormIn());
        dayValueTextView.setText(data.getData().getRainDayIn());
        monthValueTextView.setText(data.getData().getRainMonthIn());
        yearValueTextView.setText(data.getData().getRainYearIn());
    }

    public static WeatherRainFragment newInstance(WeatherStation stations, Weather data) {

        Bundle args = new Bundle();
        // Both objects go into the bundle as parcelables, so they survive recreation of the
        // fragment.
        args.putParcelable(WeatherRainFragment.KEY_EXTRA_STATION, stations);
        args.putParcelable(WeatherRainFragment.KEY_EXTRA_DATA, data);

        WeatherRainFragment fragment = new WeatherRainFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
