/*
 * A DBFlow row for a vermin entry tied to a culture group, with a short and a long name. It is
 * also Parcelable so it can be passed between screens. writeToParcel and the Parcel constructor
 * both use the order id, name, cultureGroupId, longName, and they must change together or values
 * end up in the wrong fields.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class VerminForCulture implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    /**
     * A plain int column for a culture group; no foreign key is declared, so the database accepts
     * any number.
     */
    @Column
    private int cultureGroupId;
    @Column
    private String longName;

    public VerminForCulture() {
    }

    /**
     * Reads an int, a string, an int and a string in turn; reading longName before cultureGroupId
     * would take values from the wrong positions in the parcel.
     */
    protected VerminForCulture(Parcel in) {
        id = in.readInt();
        name = in.readString();
        cultureGroupId = in.readInt();
        longName = in.readString();
    }

    public static final Creator<VerminForCulture> CREATOR = new Creator<VerminForCulture>() {
        @Override
        public VerminForCulture createFromParcel(Parcel in) {
            return new VerminForCulture(in);
        }

        @Override
        public VerminForCulture[] newArray(int size) {
            return new VerminForCulture[size];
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

    public int getCultureGroupId() {
        return cultureGroupId;
    }

    public void setCultureGroupId(int cultureGroupId) {
        this.cultureGroupId = cultureGroupId;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(cultureGroupId);
        dest.writeString(longName);
    }
}
