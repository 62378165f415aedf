/*
 * Shows a centered dialog without a title bar that lists temperature extremes: day low and high
 * with their times, month low and high, and year low and high, plus a close icon that dismisses
 * it. newInstance stores the station and Weather as arguments. onCreateDialog removes the window
 * title. onCreateView then inflates and binds the nine views, fills them through setData and wires
 * the close click. onResume sets the window to full width with its height fitted to the content.
 */
package ua.fendelia.fragment.weather;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.model.WeatherStation;

public class WeatherTempDetail extends DialogFragment {

    public static final String KEY_EXTRA_STATION = "key-extra-station";
    public static final String KEY_EXTRA_DATA = "key-extra-data";


    @BindView(R.id.dayMinValue)
    TextView dayMinValueTextView;
    @BindView(R.id.dayMinTimeValue)
    TextView dayMinTimeValueTextView;
    @BindView(R.id.dayMaxValue)
    TextView dayMaxValueTextView;
    /**
     * Bound to dayMaxTimeValue, so this field carries the time of the day high.
     */
    @BindView(R.id.dayMaxTimeValue)
    TextView dayMinTimeTextView;

    @BindView(R.id.monthMinValue)
    TextView monthMinValueTextView;
    @BindView(R.id.monthMaxValue)
    TextView monthMaxValueTextView;

    @BindView(R.id.yearMinValue)
    TextView yearMinValueTextView;
    @BindView(R.id.yearMaxValue)
    TextView yearMaxValueTextView;

    @BindView(R.id.closeImageView)
    AppCompatImageView closeImageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_temp_detail, container, false);
        ButterKnife.bind(this, v);
        // Reads the Weather stored by newInstance; without that bundle there is nothing to read.
        setData((Weather)getArguments().getParcelable(KEY_EXTRA_DATA));
        // The listener is attached after binding, because closeImageView stays null until
        // ButterKnife.bind assigns it; dismiss closes the dialog.
        closeImageView.setOnClickListener(view -> dismiss());
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // requestFeature only works before the window gets content, so it is called while the
        // dialog is first built rather than later.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void setData(Weather weather) {
        // Day values come from the TempExtra1 getters, and the month and year values from the
        // getters ending in F; all go through the station_temp_c format.
        dayMinValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempExtra1DayLow()));
        dayMaxValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempExtra1DayHigh()));
        dayMinTimeValueTextView.setText(weather.getData().getTempExtra1DayLowTime());
        dayMinTimeTextView.setText(weather.getData().getTempExtra1DayHighTime());
        monthMinValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempMonthLowF()));
        monthMaxValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempMonthHighF()));
        yearMinValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempYearLowF()));
        yearMaxValueTextView.setText(getString(R.string.station_temp_c, weather.getData().getTempYearHighF()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, once the dialog and its window exist: MATCH_PARENT spans the
        // width, WRAP_CONTENT lets the height follow the layout, and Gravity.CENTER keeps it
        // centered.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Factory that places both objects in the arguments bundle, which survives recreation of the
     * fragment.
     */
    public static WeatherTempDetail newInstance(WeatherStation station, Weather weather){
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EXTRA_STATION, station);
        bundle.putParcelable(KEY_EXTRA_DATA, weather);
        WeatherTempDetail fragment = new WeatherTempDetail();
        fragment.setArguments(bundle);
        return fragment;
    }
}
