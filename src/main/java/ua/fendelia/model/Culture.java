/*
 * Table row and Parcelable of a culture, with name, picture, description, a features reference, a
 * group id, an emptySchemaImage string and a sort position. The parcel carries seven of the eight
 * persisted fields in a fixed order, and the parcel constructor reads them back in that same
 * order.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * features is not written to a parcel, so an unparcelled culture has none.
 */
@Table(database = MyDatabase.class)
public class Culture implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    @Column
    private String picture;
    @Column
    private String description;
    /**
     * Persisted as the column featuresId, matched against Features.id.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "featuresId", foreignKeyColumnName = "id"))
    private Features features;
    /**
     * groupId is a plain int, not a foreign key, so no group row is loaded with a culture.
     */
    @Column
    private int groupId;
    @Column
    private String emptySchemaImage;
    @Column
    private int sortOrder;

    public Culture() {
    }

    /**
     * Sets only id. The strings stay null and the ints stay zero until they are set.
     */
    public Culture(int id) {
        this.id = id;
    }

    /**
     * Mirrors writeToParcel field for field: int id, three strings, int groupId, one string, then
     * int sortOrder. Reordering either side shifts values into the wrong fields without any error.
     */
    protected Culture(Parcel in) {
        id = in.readInt();
        name = in.readString();
        picture = in.readString();
        description = in.readString();
        groupId = in.readInt();
        emptySchemaImage = in.readString();
        sortOrder = in.readInt();
    }

    /**
     * newArray only allocates, and its slots stay null until the platform fills them with
     * createFromParcel results.
     */
    public static final Creator<Culture> CREATOR = new Creator<Culture>() {
        @Override
        public Culture createFromParcel(Parcel in) {
            return new Culture(in);
        }

        @Override
        public Culture[] newArray(int size) {
            return new Culture[size];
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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getEmptySchemaImage() {
        return emptySchemaImage;
    }

    public void setEmptySchemaImage(String emptySchemaImage) {
        this.emptySchemaImage = emptySchemaImage;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the parcel constructor; a new field goes at the same position in
        // both.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(picture);
        dest.writeString(description);
        dest.writeInt(groupId);
        dest.writeString(emptySchemaImage);
        dest.writeInt(sortOrder);
    }
}
