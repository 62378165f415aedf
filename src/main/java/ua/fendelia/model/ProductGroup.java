/*
 * Describes one product group as a DBFlow table row with three stored fields: id, name and
 * ordering. The class is also Parcelable, so a group can be passed between Android components.
 * writeToParcel writes id, name and ordering in that order, and the Parcel constructor must read
 * them back in the same order. equals and hashCode both use all three stored fields.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * <h1>Группы продуктов</h1>
 * Используется для классификации  препаратов
 */
@Table(database = MyDatabase.class)
public class ProductGroup implements Parcelable {
    /**
     * Primary key, and the only value the generated adapter uses to match a stored row for exists,
     * update and delete.
     */
    @PrimaryKey
    private int id;
    @Column
    private String name;
    @Column
    private int ordering;

    private final int GROUP_ID_HERBICIDS = 1;
    private final int GROUP_ID_FUHNICIDS = 2;
    private final int GROUP_ID_INSECTCIDS = 4;
    private final int GROUP_ID_DESICANT = 10;
    private final int GROUP_ID_PROTR = 33;
    private final int GROUP_ID_ADUVANTS = 35;
    private final int GROUP_ID_REGULATORS = 36;

        /**
         * Needed by the adapter's newInstance, which creates an empty group and then fills it
         * through the setters in loadFromCursor.
         */
        public ProductGroup(){

    }

    /**
     * Leaves ordering at 0.
     */
    public ProductGroup(int id, String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Reads int, string, int to mirror writeToParcel; reordering either side would swap values
     * between fields.
     */
    protected ProductGroup(Parcel in) {
        id = in.readInt();
        name = in.readString();
        ordering = in.readInt();
    }

    public static final Creator<ProductGroup> CREATOR = new Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel in) {
            return new ProductGroup(in);
        }

        @Override
        public ProductGroup[] newArray(int size) {
            return new ProductGroup[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public String toString() {
        return "ProductGroup{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", ordering=" + ordering +
                '}';
    }

    /**
     * Equal only when id, ordering and name all match. A null name on this object throws
     * NullPointerException, while a null name only on the other object gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductGroup that = (ProductGroup) o;

        if (getId() != that.getId()) return false;
        if (getOrdering() != that.getOrdering()) return false;
        return getName().equals(that.getName());

    }

    /**
     * Uses the same fields as equals, so equal groups hash equally. For id 1, name "a" (hash 97)
     * and ordering 2: 31*1+97 = 128, then 31*128+2 = 3970. A null name throws here too.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + getName().hashCode();
        result = 31 * result + getOrdering();
        return result;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(ordering);
    }
}
