/*
 * Table row and Parcelable of an entity stored in the table named Dealer: contact details, a
 * region id, a web site, map coordinates and several int attributes. All thirteen fields go
 * through the parcel, and the parcel constructor reads them back in the exact order writeToParcel
 * writes them.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * The class name differs from the table name, so raw queries must use Dealer.
 */
@Table(database = MyDatabase.class, name = "Dealer")
public class Distributor implements Parcelable {
    @PrimaryKey
    private long id;
    @Column
    private String name;
    @Column
    private String address;
    @Column
    private String phone;
    @Column
    private String email;
    /**
     * regionId is a plain long column, not a foreign key, so no region object is loaded with a
     * distributor.
     */
    @Column
    private long regionId;
    @Column
    private String site;
    /**
     * Latitude and longitude are primitive doubles, so an unset pair reads as 0.0, 0.0 rather than
     * null.
     */
    @Column
    private double latitude;
    @Column
    private double longitude;
    @Column
    private int type;
    @Column
    private int sortOrder;
    @Column
    private int hide;
    /**
     * The column name dealer_type differs from the field name dealerType, unlike type just above.
     */
    @Column(name = "dealer_type")
    private int dealerType;

    public Distributor() {
    }

    /**
     * Reads a long, four strings, a long, a string, two doubles and four ints, matching
     * writeToParcel type for type. A mismatch in type or order would misread every value that
     * follows.
     */
    protected Distributor(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        email = in.readString();
        regionId = in.readLong();
        site = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        type = in.readInt();
        sortOrder = in.readInt();
        hide = in.readInt();
        dealerType = in.readInt();
    }

    /**
     * newArray only allocates slots, all null, and createFromParcel fills them one at a time.
     */
    public static final Creator<Distributor> CREATOR = new Creator<Distributor>() {
        @Override
        public Distributor createFromParcel(Parcel in) {
            return new Distributor(in);
        }

        @Override
        public Distributor[] newArray(int size) {
            return new Distributor[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor: a field added here must be read
        // at the same place there.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeLong(regionId);
        dest.writeString(site);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(type);
        dest.writeInt(sortOrder);
        dest.writeInt(hide);
        dest.writeInt(dealerType);
    }
}
