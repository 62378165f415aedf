/*
 * A DBFlow join row that links a region id to a Contact. Because each pairing is its own row, one
 * contact can be tied to several regions and one region to several contacts.
 */
package ua.fendelia.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.ForeignKeyReference;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

@Table(database = MyDatabase.class)
public class RegionForContact {
    @PrimaryKey
    private int id;
    @Column
    private int regionId;
    /**
     * Stored in the column contactId, which holds the Contact's id; regionId next to it is a bare
     * int with no declared key.
     */
    @ForeignKey(references = @ForeignKeyReference(columnName = "contactId", foreignKeyColumnName = "id"))
    private Contact contact;

    public RegionForContact() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
