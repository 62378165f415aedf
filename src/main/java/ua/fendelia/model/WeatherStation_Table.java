/*
 * Maps WeatherStation objects to rows of the `MeteoStantion` table, keyed by id. Its twelve
 * columns hold a name, region, area, link, username and password, coordinates, a method type, a
 * station id and an account id. Static Property fields name the columns for queries. The bind
 * methods copy getters into ContentValues or into the positional placeholders of the SQL strings
 * at the end, and loadFromCursor reverses this through the setters. The table name differs from
 * the class name, so raw SQL must use `MeteoStantion`, and each bind method must stay in step with
 * the column order of its SQL string.
 */
package ua.fendelia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WeatherStation_Table extends ModelAdapter<WeatherStation> {

    public static final Property<Integer> id = new Property<>(WeatherStation.class, "id");

    public static final Property<String> name = new Property<>(WeatherStation.class, "name");

    public static final Property<String> region = new Property<>(WeatherStation.class, "region");

    public static final Property<String> area = new Property<>(WeatherStation.class, "area");

    public static final Property<String> link = new Property<>(WeatherStation.class, "link");

    public static final Property<String> username = new Property<>(WeatherStation.class, "username");

    public static final Property<String> password = new Property<>(WeatherStation.class, "password");

    public static final Property<Double> latitude = new Property<>(WeatherStation.class, "latitude");

    public static final Property<Double> longitude = new Property<>(WeatherStation.class, "longitude");

    public static final Property<Integer> method_type = new Property<>(WeatherStation.class, "method_type");

    public static final Property<Integer> station_id = new Property<>(WeatherStation.class, "station_id");

    /**
     * Typed as Long, unlike the other integer columns, and read back with getLongOrDefault; its
     * model accessors are getAccountId and setAccountId rather than names matching the column.
     */
    public static final Property<Long> meteo_account_id = new Property<>(WeatherStation.class, "meteo_account_id");

    /**
     * Same order as the CREATE, INSERT and UPDATE column lists, with id first and meteo_account_id
     * last.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, region, area, link, username, password, latitude, longitude, method_type, station_id, meteo_account_id};

    public WeatherStation_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<WeatherStation> getModelClass() {
        return WeatherStation.class;
    }

    @Override
    public final WeatherStation newInstance() {
        return new WeatherStation();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Case order does not matter. quoteIfNeeded turns "station_id" into "`station_id`", so
        // bare and quoted names both match, and an unknown name throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`longitude`": {
                return longitude;
            }
            case "`name`": {
                return name;
            }
            case "`username`": {
                return username;
            }
            case "`area`": {
                return area;
            }
            case "`meteo_account_id`": {
                return meteo_account_id;
            }
            case "`latitude`": {
                return latitude;
            }
            case "`link`": {
                return link;
            }
            case "`id`": {
                return id;
            }
            case "`method_type`": {
                return method_type;
            }
            case "`password`": {
                return password;
            }
            case "`region`": {
                return region;
            }
            case "`station_id`": {
                return station_id;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, WeatherStation model) {
        // Keys are quoted column names; getters such as getMethodType and getStationId feed
        // columns whose names differ from theirs.
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
        values.put("`region`", model.getRegion());
        values.put("`area`", model.getArea());
        values.put("`link`", model.getLink());
        values.put("`username`", model.getUsername());
        values.put("`password`", model.getPassword());
        values.put("`latitude`", model.getLatitude());
        values.put("`longitude`", model.getLongitude());
        values.put("`method_type`", model.getMethodType());
        values.put("`station_id`", model.getStationId());
        values.put("`meteo_account_id`", model.getAccountId());
    }


    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, WeatherStation model, int start) {
        // Positions start+1 to start+12 follow the INSERT column list; with start 0, latitude
        // lands on placeholder 8 and meteo_account_id on 12.
        statement.bindLong(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindStringOrNull(start + 3, model.getRegion());
        statement.bindStringOrNull(start + 4, model.getArea());
        statement.bindStringOrNull(start + 5, model.getLink());
        statement.bindStringOrNull(start + 6, model.getUsername());
        statement.bindStringOrNull(start + 7, model.getPassword());
        // Coordinates go through bindDouble into REAL columns, while method_type, station_id and
        // meteo_account_id are bound as longs into INTEGER columns.
        statement.bindDouble(start + 8, model.getLatitude());
        statement.bindDouble(start + 9, model.getLongitude());
        statement.bindLong(start + 10, model.getMethodType());
        statement.bindLong(start + 11, model.getStationId());
        statement.bindLong(start + 12, model.getAccountId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, WeatherStation model) {
        // Placeholders 1 to 12 are the SET values in column order.
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getRegion());
        statement.bindStringOrNull(4, model.getArea());
        statement.bindStringOrNull(5, model.getLink());
        statement.bindStringOrNull(6, model.getUsername());
        statement.bindStringOrNull(7, model.getPassword());
        statement.bindDouble(8, model.getLatitude());
        statement.bindDouble(9, model.getLongitude());
        statement.bindLong(10, model.getMethodType());
        statement.bindLong(11, model.getStationId());
        statement.bindLong(12, model.getAccountId());
        // Placeholder 13 is the WHERE id, so the update targets the row with the model's current
        // id. If the SET list above is reordered without matching these positions, values are
        // written into the wrong columns.
        statement.bindLong(13, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, WeatherStation model) {
        // Binds the single placeholder of the DELETE string, so only the row with this id is
        // removed.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, WeatherStation model) {
        // Reads use unquoted column names and the OrDefault getters, which fall back to a default
        // when a column is absent or null. Latitude and longitude are read as doubles and
        // meteo_account_id as a long to match their declared types.
        model.setId(cursor.getIntOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setRegion(cursor.getStringOrDefault("region"));
        model.setArea(cursor.getStringOrDefault("area"));
        model.setLink(cursor.getStringOrDefault("link"));
        model.setUsername(cursor.getStringOrDefault("username"));
        model.setPassword(cursor.getStringOrDefault("password"));
        model.setLatitude(cursor.getDoubleOrDefault("latitude"));
        model.setLongitude(cursor.getDoubleOrDefault("longitude"));
        model.setMethodType(cursor.getIntOrDefault("method_type"));
        model.setStationId(cursor.getIntOrDefault("station_id"));
        model.setAccountId(cursor.getLongOrDefault("meteo_account_id"));
    }

    @Override
    public final boolean exists(WeatherStation model, DatabaseWrapper wrapper) {
        // True only when a row with the model's id is found, filtered by the same id clause that
        // getPrimaryConditionClause returns.
        return SQLite.selectCountOf()
                .from(WeatherStation.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(WeatherStation model) {
        // id is the sole primary key, so the clause holds one equality.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Twelve placeholders, one per column, filled by bindToInsertStatement in this order.
        return "INSERT INTO `MeteoStantion`(`id`,`name`,`region`,`area`,`link`,`username`,`password`,`latitude`,`longitude`,`method_type`,`station_id`,`meteo_account_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table as it is, so adding a column here alone does not
        // change a database that already has the table.
        return "CREATE TABLE IF NOT EXISTS `MeteoStantion`(`id` INTEGER, `name` TEXT, `region` TEXT, `area` TEXT, `link` TEXT, `username` TEXT, `password` TEXT, `latitude` REAL, `longitude` REAL, `method_type` INTEGER, `station_id` INTEGER, `meteo_account_id` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MeteoStantion` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`MeteoStantion`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Thirteen placeholders: twelve SET values, then the WHERE id, matching
        // bindToUpdateStatement.
        return "UPDATE `MeteoStantion` SET `id`=?,`name`=?,`region`=?,`area`=?,`link`=?,`username`=?,`password`=?,`latitude`=?,`longitude`=?,`method_type`=?,`station_id`=?,`meteo_account_id`=? WHERE `id`=?";
    }
}
