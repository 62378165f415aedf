/*
 * Shows one weather station's current readings and lets the user drill into details. The station
 * comes in through the fragment arguments. onCreateView binds the views and wires the tap
 * handlers, onViewCreated writes the station title, and onActivityCreated shows the progress bar
 * and starts a WeatherStationLoader whose result arrives in onLoadFinished. That result is kept in
 * weatherData, which every tap handler checks first, so taps do nothing until a load has
 * succeeded. Temperature and humidity taps leave the screen through NavigationManager, while the
 * other five sections expand in place by putting a detail child fragment into their own container.
 */
package ua.fendelia.fragment.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.remote.rest.model.Weather;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.loader.WeatherStationLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.WeatherStation;
import ua.fendelia.view.expandablelayout.ExpandableLayout;

public class WeatherDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Weather> {

    /**
     * Argument key under which newInstance stores the station Parcelable and onCreateView reads it
     * back.
     */
    public static final String KEY_EXTRA_STATION = "key-extra-station";

    @BindView(R.id.stationNameTextView)
    TextView stationNameTextView;

    @BindView(R.id.stationUpdateTextView)
    TextView stationUpdateTextView;

    @BindView(R.id.stationMinTempTextView)
    TextView minTempTextView;

    @BindView(R.id.stationMaxTempTextView)
    TextView maxTempTextView;

    @BindView(R.id.stationTempTextView)
    TextView stationTempTextView;

    @BindView(R.id.stationWetTextView)
    TextView stationWetTextView;

    @BindView(R.id.stationMinWetTextView)
    TextView stationMinWetTextView;

    @BindView(R.id.stationMaxWetTextView)
    TextView stationMaxWetTextView;

    @BindView(R.id.stationWindTextView)
    TextView stationWindTextView;

    @BindView(R.id.stationPrecipitationTextView)
    TextView stationPrecipitationTextView;

    @BindView(R.id.stationTempSoilTextView)
    TextView stationTempSoilTextView;

    @BindView(R.id.stationWetSoilTextView)
    TextView stationWetSoilTextView;

    @BindView(R.id.stationWetLeafTextView)
    TextView stationWetLeafTextView;

    @BindView(R.id.stationDewpointTextView)
    TextView stationDewpointTextView;

    @BindView(R.id.windDirectionImageView)
    ImageView windDirectionImageView;

    @BindView(R.id.soilHumidityItem)
    LinearLayout soilHumidityItem;

    @BindView(R.id.dewPointItem)
    LinearLayout dewPointItem;

    @BindView(R.id.leafHumidityItem)
    LinearLayout leafHumidityItem;

    @BindView(R.id.soilTemperatureItem)
    LinearLayout soilTemperatureItem;

    @BindView(R.id.humidityItem)
    RelativeLayout humidityItem;


    @BindView(R.id.tempItem)
    RelativeLayout tempItem;

    @BindView(R.id.progressView)
    ProgressBar progressBar;

    @BindView(R.id.windItem)
    LinearLayout windItem;

    @BindView(R.id.precipitationItem)
    LinearLayout precipitationItem;

    @BindView(R.id.windExpandable)
    ExpandableLayout windExpandableLayout;

    @BindView(R.id.windExpandImage)
    ImageView windExpandImage;

    @BindView(R.id.precipitationExpandable)
    ExpandableLayout precipitationExpandableLayout;

    @BindView(R.id.precipitationImageView)
    ImageView precipitationImageView;

    @BindView(R.id.soilTempImageView)
    ImageView soilTempImageView;

    @BindView(R.id.soilTempExpandableLayout)
    ExpandableLayout soilTempExpandableLayout;

    @BindView(R.id.soilHumidityImageView)
    ImageView soilHumidityImageView;

    @BindView(R.id.soilHumidityExpandableLayout)
    ExpandableLayout soilHumidityExpandableLayout;

    @BindView(R.id.leafExpandableLayout)
    ExpandableLayout leafExpandableLayout;

    @BindView(R.id.leafImageView)
    ImageView leafImageView;

    @BindView(R.id.dewPointExpandableLayout)
    ExpandableLayout dewPointExpandableLayout;

    @BindView(R.id.dewPointImageView)
    ImageView dewPointImageView;

    /**
     * Built in onCreateView from the fragment manager; used by the temperature and humidity taps
     * and by the toolbar star listener.
     */
    NavigationManager navigationManager;
    /**
     * Read from the arguments in onCreateView; onViewCreated, onActivityCreated and onCreateLoader
     * all run after that and dereference it without a null check.
     */
    WeatherStation weatherStation;
    /**
     * Stays null until onLoadFinished receives non-null data; a failed load leaves it unchanged.
     */
    Weather weatherData;

    /**
     * Puts the station in the arguments Bundle rather than a constructor parameter, so it survives
     * when the framework recreates the fragment through the no-argument constructor.
     */
    public static WeatherDetailFragment newInstance(WeatherStation weatherStation) {
        Bundle extras = new Bundle();
        extras.putParcelable(KEY_EXTRA_STATION, weatherStation);
        final WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
        weatherDetailFragment.setArguments(extras);
        return weatherDetailFragment;
    }

    public WeatherDetailFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weather_details, container, false);
        // Fills every @BindView field from the inflated view; the listeners below dereference
        // those fields, so this must come first.
        ButterKnife.bind(this, view);
        navigationManager = new NavigationManager(getFragmentManager());
        // Assumes the arguments were set by newInstance; getArguments and the later uses of
        // weatherStation are not guarded against null.
        weatherStation = getArguments().getParcelable(KEY_EXTRA_STATION);
        // The five expandable sections share one pattern. A tap is ignored until data has loaded.
        // An open section collapses and turns its arrow to 90 degrees. A closed section gets a
        // fresh child fragment built from the current weatherData, expands, and turns its arrow to
        // 270 degrees. Building a new child on each open means it always shows the latest loaded
        // data.
        soilHumidityItem.setOnClickListener(v -> {
            if (this.weatherData == null) return;
            if (soilHumidityExpandableLayout.isExpanded()) {
                this.soilHumidityExpandableLayout.collapse();
                this.soilHumidityImageView.setRotation(90);
            } else {
                // replace rather than add, so reopening swaps out the previous child instead of
                // stacking a second one in the same container.
                getChildFragmentManager().beginTransaction().replace(R.id.soilHumidityContainer,
                        WeatherSoilDetailFragment.newInstance(weatherStation, weatherData)).commit();
                this.soilHumidityExpandableLayout.expand();
                this.soilHumidityImageView.setRotation(270);
            }

        });
        dewPointItem.setOnClickListener(v -> {
            if (this.weatherData == null) return;

            if (dewPointExpandableLayout.isExpanded()) {
                this.dewPointExpandableLayout.collapse();
                this.dewPointImageView.setRotation(90);
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.dewPointContainer,
                        WeatherDewpointFragment.newInstance(weatherStation, weatherData)).commit();
                this.dewPointExpandableLayout.expand();
                this.dewPointImageView.setRotation(270);
            }

        });
        leafHumidityItem.setOnClickListener(v -> {
            if (this.weatherData == null) return;

            if (leafExpandableLayout.isExpanded()) {
                this.leafExpandableLayout.collapse();
                this.leafImageView.setRotation(90);
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.leafContainer,
                        WeatherLeafDetails.newInstance(weatherStation, weatherData)).commit();
                this.leafExpandableLayout.expand();
                this.leafImageView.setRotation(270);
            }

        });
        soilTemperatureItem.setOnClickListener(v -> {
            if (this.weatherData == null) return;
            if (soilTempExpandableLayout.isExpanded()) {
                this.soilTempExpandableLayout.collapse();
                this.soilTempImageView.setRotation(90);
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.soilTempContainer,
                        WeatherSoilTempDetailFragment.newInstance(weatherStation, weatherData)).commit();
                this.soilTempExpandableLayout.expand();
                this.soilTempImageView.setRotation(270);
            }

        });
        // Temperature and humidity leave this screen through NavigationManager instead of
        // expanding in place, behind the same null guard.
        tempItem.setOnClickListener(v -> {
            if (this.weatherData != null)
                this.navigationManager.goToWeatherTempDetail(weatherStation, weatherData);
        });
        humidityItem.setOnClickListener(v -> {
            if (this.weatherData != null)
                this.navigationManager.goToHumidityDetail(weatherStation, weatherData);
        });
        precipitationItem.setOnClickListener(v -> {
            if (this.weatherData == null) return;

            if (precipitationExpandableLayout.isExpanded()) {
                this.precipitationExpandableLayout.collapse();
                this.precipitationImageView.setRotation(90);
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.precipitationContainer,
                        WeatherRainFragment.newInstance(weatherStation, weatherData)).commit();
                this.precipitationExpandableLayout.expand();
                this.precipitationImageView.setRotation(270);
            }

        });
        windItem.setOnClickListener(v -> {
            if (this.weatherData == null) return;
            if (windExpandableLayout.isExpanded()) {
                this.windExpandableLayout.collapse();
                this.windExpandImage.setRotation(90);
            } else {
                getChildFragmentManager().beginTransaction().replace(R.id.windContainer,
                        WeatherWindDetailFragment.newInstance(weatherStation, weatherData)).commit();
                this.windExpandableLayout.expand();
                this.windExpandImage.setRotation(270);
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The info image is shown only while this fragment is resumed; onPause hides it again.
        ContainerActivity.getToolbar(getActivity()).showInfoImage();
        // Set on every resume, so a star tap routes to the weather info screen through this
        // fragment's navigationManager.
        ContainerActivity.getToolbar(getActivity()).setStarClickListener(() -> navigationManager.goToWeatherInfo());
    }

    @Override
    public void onPause() {
        super.onPause();
        ContainerActivity.getToolbar(getActivity()).hideInfoImage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shown before the loader starts; onLoadFinished and onLoaderReset hide it.
        progressBar.setVisibility(View.VISIBLE);
        // The loader id is the station longitude truncated to int, so 30.52 becomes 30. initLoader
        // reuses a loader already registered under that id and redelivers its last result, so
        // returning to this screen does not necessarily refetch.
        getLoaderManager().initLoader((int) weatherStation.getLongitude(), null, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Formats name, area and region into the title string; weatherStation is already set
        // because onCreateView ran first.
        stationNameTextView.setText(getString(R.string.station_name_title, weatherStation.getName(),
                weatherStation.getArea(), weatherStation.getRegion()));


    }

    @Override
    public Loader<Weather> onCreateLoader(int id, Bundle args) {
        // Called by initLoader only when no loader exists under the id. It hands the station's
        // method type, id and account credentials to the loader, which performs the fetch.
        return new WeatherStationLoader(getContext(),
                weatherStation.getMethodType(),
                weatherStation.getStationId(),
                weatherStation.getUsername(),
                weatherStation.getPassword(),
                weatherStation.getAccountId());
    }

    @Override
    public void onLoadFinished(Loader<Weather> loader, Weather data) {
        // Hidden before the null check, so it also disappears when the load fails.
        progressBar.setVisibility(View.GONE);
        // A null result shows a short toast and returns without touching weatherData, so the
        // earlier values and tap state remain.
        if (data == null) {
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
            return;
        }
        this.weatherData = data;
        // The daily low and high come from the nested data object and share the station_temp
        // format, while the current temperature below uses station_temp_c.
        minTempTextView.setText(getString(R.string.station_temp, data.getData().getTempInDayLowF()));
        maxTempTextView.setText(getString(R.string.station_temp, data.getData().getTempInDayHighF()));

        stationTempTextView.setText(getString(R.string.station_temp_c, data.getTempC()));

        stationWetTextView.setText(getString(R.string.station_wet, data.getRelativeHumidity()));

        stationMaxWetTextView.setText(getString(R.string.station_wet_min, data.getData().getRelativeHumidityInDayHigh()));

        stationMinWetTextView.setText(getString(R.string.station_wet_min, data.getData().getRelativeHumidityInDayLow()));

        // Both soil sensor channels go into one string, first then second; the soil moisture line
        // below follows the same pattern.
        stationTempSoilTextView.setText(getString(R.string.station_temp_soil, data.getData().getTempSoil1(), data.getData().getTempSoil2()));

        stationWetSoilTextView.setText(getString(R.string.station_wet_soil, data.getData().getSoilMoisture1(), data.getData().getSoilMoisture2()));

        stationPrecipitationTextView.setText(data.getData().getRainDayIn());

        stationWetLeafTextView.setText(data.getData().getLeafWetness1());

        // Wind direction is turned into a string with String.valueOf and formatted together with
        // the day's high wind speed.
        stationWindTextView.setText(getString(R.string.station_wind, String.valueOf(data.getWindDir()), data.getData().getWindDayHighMph()));
        stationUpdateTextView.setText(data.getObservationTime());

        // Rotates the direction arrow by the value the model supplies; View.setRotation takes
        // degrees.
        windDirectionImageView.setRotation(data.getWindDirRotation());
        stationDewpointTextView.setText(getString(R.string.station_temp_c, data.getDewpointC()));
    }

    @Override
    public void onLoaderReset(Loader<Weather> loader) {
        // Hides the progress bar only; weatherData and the filled views keep their last values.
        progressBar.setVisibility(View.GONE);
    }
}
