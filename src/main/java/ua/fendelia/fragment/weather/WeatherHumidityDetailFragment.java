/*
 * Shows a station's daily relative humidity low and high, with their times, in a dialog that
 * closes from its close icon. A caller builds the dialog through newInstance, which puts a station
 * and a weather record into the argument bundle. onCreateView inflates the layout, binds the views
 * and fills them from the stored record, so the arguments must be set before the view is created.
 * onCreateDialog removes the title bar, and onResume sizes the window once the dialog exists.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.model.WeatherStation;

public class WeatherHumidityDetailFragment extends DialogFragment {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreateView, which reads
     * them back.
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
     * Bound to the dayMaxTimeValue view, so this field shows the time of the daily high.
     */
    @BindView(R.id.dayMaxTimeValue)
    TextView dayMinTimeTextView;
    @BindView(R.id.closeImageView)
    AppCompatImageView closeImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_humidity_detail, container, false);
        // Binding must come before setData, because setData writes into the bound fields.
        ButterKnife.bind(this, v);
        // Expects the arguments to hold a weather record under KEY_EXTRA_DATA, as newInstance puts
        // there.
        setData(getArguments().getParcelable(KEY_EXTRA_DATA));
        closeImageView.setOnClickListener(v1 -> dismiss());
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, which is why it
        // is done here on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Each view receives its value straight from the record's data, with no formatting here. The
     * high time goes into dayMinTimeTextView.
     */
    public void setData(Weather data) {
        dayMinValueTextView.setText(data.getData().getRelativeHumidityInDayLow());
        dayMaxValueTextView.setText(data.getData().getRelativeHumidityInDayHigh());
        dayMinTimeValueTextView.setText(data.getData().getRelativeHumidityInDayLowTime());
        dayMinTimeTextView.setText(data.getData().getRelativeHumidityInDayHighTime());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Full width, height wrapping the content, centered
        Window window = getDialog().getWindow();
        // getDialog is used here because by onResume the dialog and its window exist.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Both objects go into the bundle as parcelables, so they survive the fragment being
     * recreated. Only the weather record is read back in onCreateView.
     */
    public static WeatherHumidityDetailFragment newInstance(WeatherStation stations, Weather data) {

        Bundle args = new Bundle();
        args.putParcelable(WeatherHumidityDetailFragment.KEY_EXTRA_STATION, stations);
        args.putParcelable(WeatherHumidityDetailFragment.KEY_EXTRA_DATA, data);

        WeatherHumidityDetailFragment fragment = new WeatherHumidityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
