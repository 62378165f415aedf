/*
 * Loads every WeatherStation row from the local database with one unfiltered, unordered DBFlow
 * query, keeping no state.
 */
package ua.fendelia.data.source.local;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import ua.fendelia.model.WeatherStation;

public class WeatherStationLocalDataSourceImp implements WeatherStationLocalDataSource {

    public WeatherStationLocalDataSourceImp() {
    }
    
    @Override
    public List<WeatherStation> getAll() {
        return SQLite.select()
                .from(WeatherStation.class)
                .queryList();
    }
}
