/*
 * Declares a single read that loads every weather station stored locally.
 */
package ua.fendelia.data.source.local;

import java.util.List;

import ua.fendelia.model.WeatherStation;

public interface WeatherStationLocalDataSource{
    List<WeatherStation> getAll();
}
