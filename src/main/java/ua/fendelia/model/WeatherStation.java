/*
 * A DBFlow row for a weather station, read from the table MeteoStantion. It holds the station's
 * position, a link with a username and password, a method type and two further ids. It is
 * Parcelable, so a station can be handed to another screen in an Intent or Bundle. writeToParcel
 * writes all twelve fields in one fixed order, and the Parcel constructor reads them back in that
 * same order.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * The class name and the table name differ, so raw queries must use the name MeteoStantion.
 */
@Table(database = MyDatabase.class, name = "MeteoStantion")
public class WeatherStation implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    /**
     * Region and area here are free text, not ids of Region rows.
     */
    @Column
    private String region;
    @Column
    private String area;
    @Column
    private String link;
    /**
     * The username and password are copied into the parcel along with every other field, so any
     * screen that receives the station gets them as well.
     */
    @Column
    private String username;
    @Column
    private String password;
    /**
     * Stored as doubles and parcelled with writeDouble, so the value that arrives is exactly the
     * one sent.
     */
    @Column
    private double latitude;
    @Column
    private double longitude;
    /**
     * An int code whose meaning is not defined in this class; this field and the next two map to
     * snake_case column names.
     */
    @Column(name = "method_type")
    private int methodType;
    @Column(name = "station_id")
    private int stationId;
    /**
     * A long, unlike the other ids, so it is parcelled with writeLong; the Java name accountId
     * differs from the column name meteo_account_id.
     */
    @Column(name = "meteo_account_id")
    private long accountId;

    public WeatherStation() {
    }

    /**
     * Reads the id, then six strings, then two doubles, two ints and a long, matching
     * writeToParcel; adding a field to one method but not the other would shift every read that
     * follows.
     */
    protected WeatherStation(Parcel in) {
        id = in.readInt();
        name = in.readString();
        region = in.readString();
        area = in.readString();
        link = in.readString();
        username = in.readString();
        password = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        methodType = in.readInt();
        stationId = in.readInt();
        accountId = in.readLong();
    }

    public static final Creator<WeatherStation> CREATOR = new Creator<WeatherStation>() {
        @Override
        public WeatherStation createFromParcel(Parcel in) {
            return new WeatherStation(in);
        }

        @Override
        public WeatherStation[] newArray(int size) {
            return new WeatherStation[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMethodType() {
        return methodType;
    }

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(region);
        dest.writeString(area);
        dest.writeString(link);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(methodType);
        dest.writeInt(stationId);
        dest.writeLong(accountId);
    }
}
