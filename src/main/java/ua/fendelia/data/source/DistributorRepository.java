/*
 * Static queries for distributors and regions, used to show visible distributors (hide equal to
 * 0), either all at once or for one region. Region membership is read two ways.
 * getDistributorsByRegion uses the distributor's own regionId. getDistributorsByRegionId goes
 * through the DealerToOrders and RegionsToDealerEmail link tables.
 */
package ua.fendelia.data.source;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import ua.fendelia.model.DealerToOrders;
import ua.fendelia.model.DealerToOrders_Table;
import ua.fendelia.model.Distributor;
import ua.fendelia.model.Distributor_Table;
import ua.fendelia.model.Region;
import ua.fendelia.model.Region_Table;
import ua.fendelia.model.RegionsToDealerEmail;
import ua.fendelia.model.RegionsToDealerEmail_Table;

public class DistributorRepository {

    public static List<Distributor> getAll() {
        // Only visible distributors, ordered by sortOrder.
        return SQLite.select()
                .from(Distributor.class)
                .where(Distributor_Table.hide.withTable().eq(0))
                .orderBy(Distributor_Table.sortOrder, true)
                .queryList();
    }

    public static List<Region> getAllRegions() {
        return SQLite.select()
                .from(Region.class)
                .orderBy(Region_Table.sortOrder, true)
                .queryList();
    }

    public static List<Distributor> getDistributorsByRegion(long regionId) {
        // No ordering is set, so rows come in whatever order SQLite returns them.
        return SQLite.select()
                .from(Distributor.class)
                .where(Distributor_Table.regionId.withTable().eq(regionId))
                .and(Distributor_Table.hide.withTable().eq(0))
                .queryList();
    }

    public static Region getRegionByName(String name){
        return SQLite.select()
                .from(Region.class)
                .where(Region_Table.name.withTable().eq(name)).querySingle();
    }

    public static List<Distributor> getDistributorsByRegionId(int regionId) {
        // Only Distributor columns are selected, so the joined tables do not fill the model. The
        // chain runs Distributor to DealerToOrders to RegionsToDealerEmail through left joins. The
        // WHERE on region_id rejects rows where a join found nothing, so only distributors linked
        // to this region through an order row remain. Grouping by id collapses a distributor
        // reached through several order rows into one, and results are sorted by name.
        return SQLite.select(Distributor_Table.id.withTable(),
                Distributor_Table.address.withTable(),
                Distributor_Table.email.withTable(),
                Distributor_Table.hide.withTable(),
                Distributor_Table.latitude.withTable(),
                Distributor_Table.longitude.withTable(),
                Distributor_Table.name.withTable(),
                Distributor_Table.phone.withTable(),
                Distributor_Table.regionId.withTable(),
                Distributor_Table.site.withTable(),
                Distributor_Table.sortOrder.withTable(),
                Distributor_Table.type.withTable())
                .from(Distributor.class)
                .leftOuterJoin(DealerToOrders.class)
                .on(DealerToOrders_Table.dealer_id.withTable()
                        .eq(Distributor_Table.id.withTable()))
                .leftOuterJoin(RegionsToDealerEmail.class)
                .on(RegionsToDealerEmail_Table.dealer_order_id.withTable()
                        .eq(DealerToOrders_Table.id.withTable()))
                .where(Distributor_Table.hide.withTable().eq(0))
                .and(RegionsToDealerEmail_Table.region_id.withTable()
                        .eq(regionId))
                .groupBy(Distributor_Table.id.withTable())
                .orderBy(Distributor_Table.name.withTable().asc()).queryList();
    }

}
