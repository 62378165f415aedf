/*
 * Table row and Parcelable of a contact, with name, email, phone, specialization, address, photo,
 * a region and a sort position. Identity rests on id alone, in both equals and hashCode. The
 * parcel carries eight of the nine persisted fields in one fixed order, which the parcel
 * constructor reads back.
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
 * regionType is not written to a parcel, so an unparcelled contact has none.
 */
@Table(database = MyDatabase.class)
public class Contact implements Parcelable {
    @PrimaryKey
    private int id;
    @Column
    private String name;
    @Column
    private String email;
    @Column
    private String phone;
    @Column
    private String specialization;
    @Column
    private String address;
    @Column
    private String photo;
    /**
     * Persisted through the column regionTypeId, matched against RegionType.id.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "regionTypeId", foreignKeyColumnName = "id"))
    private RegionType regionType;
    @Column
    private int sortOrder;

    public Contact() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, six strings, then
     * an int. A new field must be added at the same place in both methods, or every later value is
     * read into the wrong field.
     */
    protected Contact(Parcel in) {
        id = in.readInt();
        name = in.readString();
        email = in.readString();
        phone = in.readString();
        specialization = in.readString();
        address = in.readString();
        photo = in.readString();
        sortOrder = in.readInt();
    }

    /**
     * The platform calls this to rebuild contacts from a parcel. newArray only allocates the
     * array, and its slots start null.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public RegionType getRegionType() {
        return regionType;
    }

    public void setRegionType(RegionType regionType) {
        this.regionType = regionType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Contacts are the same when their ids are, so one loaded twice counts once in a list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((Contact) o).id;
    }

    @Override
    public int hashCode() {
        // Returns id itself, so two contacts that are equal under equals always share a hash, as
        // hash-based sets and maps require; for example, contact 7 hashes to 7.
        return id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor. A mismatch would not fail; it
        // would shift values into the wrong fields.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(specialization);
        dest.writeString(address);
        dest.writeString(photo);
        dest.writeInt(sortOrder);
    }
}
