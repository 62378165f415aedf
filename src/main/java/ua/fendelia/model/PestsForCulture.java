/*
 * A DBFlow table row for a pest, with a short and a long name, that is also Parcelable so it can
 * be put into an Intent or Bundle and passed between screens. The Parcel constructor and
 * writeToParcel must handle the four fields in the same order and with the same types, and Android
 * calls CREATOR to rebuild the object from a parcel.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class PestsForCulture implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    @Column
    private String longName;
    /**
     * PictureForPests has a column with the same name, pestsForCultureId, but no foreign key is
     * declared between the two tables.
     */
    @Column
    private int pestsForCultureId;

    public PestsForCulture() {
    }

    /**
     * Reads id, name, longName and pestsForCultureId in exactly the order writeToParcel writes
     * them; swapping two reads would put values into the wrong fields.
     */
    protected PestsForCulture(Parcel in) {
        id = in.readInt();
        name = in.readString();
        longName = in.readString();
        pestsForCultureId = in.readInt();
    }

    public static final Creator<PestsForCulture> CREATOR = new Creator<PestsForCulture>() {
        @Override
        public PestsForCulture createFromParcel(Parcel in) {
            return new PestsForCulture(in);
        }

        @Override
        public PestsForCulture[] newArray(int size) {
            return new PestsForCulture[size];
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

    public int getPestsForCultureId() {
        return pestsForCultureId;
    }

    public void setPestsForCultureId(int pestsForCultureId) {
        this.pestsForCultureId = pestsForCultureId;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptor is written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(longName);
        dest.writeInt(pestsForCultureId);
    }
}
