/*
 * A DBFlow row for a region, holding a type id and a sort position. It is also Parcelable so a
 * region can be passed between screens in an Intent or Bundle. writeToParcel and the Parcel
 * constructor share one field order (id, name, regionTypeId, sortOrder), and CREATOR rebuilds a
 * Region from a parcel written in that order.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class Region implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    /**
     * Holds the id of a RegionType as a plain int column; no foreign key is declared.
     */
    @Column
    private int regionTypeId;
    /**
     * A position kept as data only; nothing in this class sorts by it.
     */
    @Column
    private int sortOrder;

    public Region() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so a field added to one method
     * must be added at the same position in the other.
     */
    protected Region(Parcel in) {
        id = in.readInt();
        name = in.readString();
        regionTypeId = in.readInt();
        sortOrder = in.readInt();
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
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

    public int getRegionTypeId() {
        return regionTypeId;
    }

    public void setRegionTypeId(int regionTypeId) {
        this.regionTypeId = regionTypeId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(regionTypeId);
        dest.writeInt(sortOrder);
    }
}
