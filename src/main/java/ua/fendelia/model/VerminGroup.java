/*
 * A DBFlow table of vermin groups, each with an int id and a name. It is Parcelable so a group can
 * be handed to another screen, and the parcel holds just those two fields, with the id first.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class VerminGroup implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;

    public VerminGroup() {
    }

    /**
     * Reads the int first and then the string, mirroring writeToParcel; any field that is added
     * must be written and read at the same position in both methods.
     */
    protected VerminGroup(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<VerminGroup> CREATOR = new Creator<VerminGroup>() {
        @Override
        public VerminGroup createFromParcel(Parcel in) {
            return new VerminGroup(in);
        }

        @Override
        public VerminGroup[] newArray(int size) {
            return new VerminGroup[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
