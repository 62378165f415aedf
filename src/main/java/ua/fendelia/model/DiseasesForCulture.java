/*
 * Table row and Parcelable of a disease entry with an id, a short name and a long name. All three
 * fields travel through the parcel.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class DiseasesForCulture implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    @Column
    private String longName;

    public DiseasesForCulture() {
    }

    /**
     * Reads id, name and longName in the same order writeToParcel writes them. Changing the order
     * on only one side would silently swap name and longName.
     */
    protected DiseasesForCulture(Parcel in) {
        id = in.readInt();
        name = in.readString();
        longName = in.readString();
    }

    /**
     * newArray only allocates an array of nulls, and createFromParcel builds each entry.
     */
    public static final Creator<DiseasesForCulture> CREATOR = new Creator<DiseasesForCulture>() {
        @Override
        public DiseasesForCulture createFromParcel(Parcel in) {
            return new DiseasesForCulture(in);
        }

        @Override
        public DiseasesForCulture[] newArray(int size) {
            return new DiseasesForCulture[size];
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

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    /**
     * No file descriptors are included, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(longName);
    }
}
