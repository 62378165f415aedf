/*
 * Static read-only queries over the DBFlow SQLite tables for regions, region types and contacts,
 * with no state kept between calls. Regions come back ordered by sortOrder. Contacts are tied to a
 * region in two ways: through its region type, or through RegionForContact link rows. Single
 * lookups return null when nothing matches.
 */
package ua.fendelia.data.source;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.model.Contact;
import ua.fendelia.model.Contact_Table;
import ua.fendelia.model.Region;
import ua.fendelia.model.RegionForContact;
import ua.fendelia.model.RegionForContact_Table;
import ua.fendelia.model.RegionType;
import ua.fendelia.model.RegionType_Table;
import ua.fendelia.model.Region_Table;

public class ContactsRepository {
    //возвращает все регионы в порядке сортировки
    public static List<Region> getRegions() {
        return SQLite.select()
                .from(Region.class)
                .orderBy(Region_Table.sortOrder, true)
                .queryList();
    }

    /**
     * The main office is the contact whose sortOrder is 0; querySingle gives null if there is
     * none.
     */
    public static Contact getMainOfficeContact() {
        return SQLite.select()
                .from(Contact.class)
                .where(Contact_Table.sortOrder.eq(0))
                .querySingle();
    }

    //возвращает все контакты, которые характерны для данного региона
    public static List<Contact> getAllBy(Region region) {
        List<Contact> result = new ArrayList<>();
        List<RegionForContact> forContacts = SQLite.select().from(RegionForContact.class).where(RegionForContact_Table.regionId.eq(region.getId())).queryList();
        // Under SQL precedence AND binds tighter than OR, so this selects contacts of the region's
        // type with sortOrder 1 or 2, listed 1 before 2.
        result.addAll(SQLite.select()
                .from(Contact.class)
                .where(Contact_Table.regionTypeId.eq((long) region.getRegionTypeId()))
                .and(Contact_Table.sortOrder.eq(1))
                .or(Contact_Table.regionTypeId.eq((long) region.getRegionTypeId()))
                .and(Contact_Table.sortOrder.eq(2))
                .orderBy(Contact_Table.sortOrder, true)
                .queryList());
        // Contacts linked directly to the region come after the type-based ones. contains, which
        // relies on Contact.equals, keeps a contact from appearing twice, and links with no
        // contact are skipped.
        for (RegionForContact forContact : forContacts) {
            if (!result.contains(forContact.getContact()) && forContact.getContact() != null) result.add(forContact.getContact());
        }
        return result;
    }

    public static RegionType getRegionTypeBy(Region region) {
        // Only one link row is read, so when a region has several linked contacts the type comes
        // from whichever row the query returns. The result is null when the region has no link or
        // the link has no contact.
        RegionForContact regionForContacts = SQLite.select().from(RegionForContact.class).where(RegionForContact_Table.regionId.eq(region.getId())).querySingle();
        if (regionForContacts != null && regionForContacts.getContact() != null)
            return regionForContacts.getContact().getRegionType();
        return null;
    }

    public static List<Region> getRegionsBy(int region_type_id) {
        return SQLite.select().
                from(Region.class)
                .where(Region_Table.regionTypeId.eq(region_type_id)).orderBy(Region_Table.sortOrder, true)
                .queryList();
    }

    public static Region getRegionById(int id){
        return SQLite.select().
                from(Region.class)
                .where(Region_Table.id.withTable().eq(id)).querySingle();
    }

    public static Region getRegionByName(String name){
        return SQLite.select().
                from(Region.class)
                .where(Region_Table.name.withTable().eq(name)).querySingle();
    }

    public static RegionType getRegionTypeBy(int id) {
        return SQLite.select().
                from(RegionType.class)
                .where(RegionType_Table.id.eq((long) id)).querySingle();
    }
}
