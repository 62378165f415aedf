/*
 * Queries for cultures and their seeding rates; getList is static while the other lookups need an
 * instance, and each lookup returns null when no row matches.
 */
package ua.fendelia.data.source;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import ua.fendelia.model.Culture;
import ua.fendelia.model.Culture_Table;
import ua.fendelia.model.SeedingRates;
import ua.fendelia.model.SeedingRates_Table;

public class CultureRepository {
    public static List<Culture> getList() {
        // Cultures with sortOrder 0 or below are left out, so setting a row's sortOrder to 0 keeps
        // it off this list.
        List<Culture> allCultures = SQLite.select().from(Culture.class).where(Culture_Table.sortOrder.greaterThan(0)).orderBy(Culture_Table.sortOrder, true).queryList();
        return allCultures;
    }

    @Nullable
    public Culture getBy(int id) {
        return SQLite.select()
                .from(Culture.class)
                .where(Culture_Table.id.eq(id)).querySingle();
    }

    @Nullable
    public String imageForCulture(int cultureId) {
        // Only the picture column is selected, so the Culture built here carries nothing else
        // worth reading.
        Culture culture = SQLite.select(Culture_Table.picture).from(Culture.class).where(Culture_Table.id.eq(cultureId)).querySingle();
        return culture != null ? culture.getPicture() : null;
    }

    public SeedingRates getCultureSeedingRate(int id){
        return SQLite.select().from(SeedingRates.class).where(SeedingRates_Table.culture_id.withTable().eq(id)).querySingle();
    }
}
