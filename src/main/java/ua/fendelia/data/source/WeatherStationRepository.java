/*
 * Implements WeatherStationLocalDataSource by passing getAll straight to the implementation given
 * to the constructor and returning its weather station list unchanged.
 */
package ua.fendelia.data.source;

import java.util.List;

import ua.fendelia.data.source.local.WeatherStationLocalDataSource;
import ua.fendelia.data.source.local.WeatherStationLocalDataSourceImp;
import ua.fendelia.model.WeatherStation;

public class WeatherStationRepository implements WeatherStationLocalDataSource {

    /**
     * Set once in the constructor; getAll dereferences it with no null check.
     */
    private WeatherStationLocalDataSourceImp weatherStationsLocalData;

    public WeatherStationRepository(WeatherStationLocalDataSourceImp mWeatherLocalDataSourceImp) {
        weatherStationsLocalData = mWeatherLocalDataSourceImp;
    }

    @Override
    public List<WeatherStation> getAll() {
        return weatherStationsLocalData.getAll();
    }
}
