/*
 * Queries vermin data directly through DBFlow SQLite, with no delegate. It covers the vermins for
 * a culture's group, their pictures, options and product links, a single vermin by id, and a
 * sorted name list that ProductRepository.getProblems uses for search. Each method runs its own
 * query and shares no state with the others.
 */
package ua.fendelia.data.source;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.model.Culture;
import ua.fendelia.model.OptionForVerminCulture;
import ua.fendelia.model.OptionForVerminCulture_Table;
import ua.fendelia.model.PictureForVermins;
import ua.fendelia.model.PictureForVermins_Table;
import ua.fendelia.model.Product;
import ua.fendelia.model.VerminForCulture;
import ua.fendelia.model.VerminForCulture_Table;
import ua.fendelia.model.VerminForProduct;
import ua.fendelia.model.VerminForProduct_Table;
import ua.fendelia.utils.SorterLanguageIntensive;

public class VerminRepository {

    private List<VerminForCulture> sortedVerminsForSearch;

    /**
     * Matches on the culture's group id rather than its own id, so every culture in the same group
     * gets the same vermin list.
     */
    public List<VerminForCulture> getListBy(@NonNull Culture culture) {
        return SQLite.select().from(VerminForCulture.class).where(VerminForCulture_Table.cultureGroupId.eq(culture.getGroupId())).queryList();
    }

    public List<PictureForVermins> getPicturesBy(@NonNull VerminForCulture vermin) {
        return SQLite.select().from(PictureForVermins.class).where(PictureForVermins_Table.verminForCultureId.eq(vermin.getId())).queryList();
    }

    /**
     * Returns the options ordered ascending by sortOrder.
     */
    public List<OptionForVerminCulture> getOptionBy(@NonNull VerminForCulture vermin) {
        return SQLite.select().from(OptionForVerminCulture.class).where(OptionForVerminCulture_Table.verminForCultureId.eq(vermin.getId())).orderBy(OptionForVerminCulture_Table.sortOrder, true).queryList();
    }

    public VerminForCulture getVermin(int id) {
        return SQLite.select().from(VerminForCulture.class)
                .where(VerminForCulture_Table.id.eq(id)).querySingle();
    }

    /**
     * Returns this vermin's link rows to products, ordered ascending by product id.
     */
    public List<VerminForProduct> getProductsBy(@NonNull VerminForCulture vermin, boolean isOnlyActive) {
        return SQLite.select().from(VerminForProduct.class)
                .where(VerminForProduct_Table.verminForCultureId.eq(vermin.getId())).orderBy(VerminForProduct_Table.productId, true).queryList();
    }

    /**
     * A null product counts as not shown. Otherwise only active == 1 passes, and any other value
     * hides the product.
     */
    public boolean isShow(Product product) {
        if (product == null) {
            return false;
        }
        return product.getActive() == 1;
    }

    /**
     * Collects all vermin names with no filtering, so a name stored on several rows appears once
     * per row. The final order is the one SorterLanguageIntensive.sort leaves.
     */
    public List<String> getSortedVerminsForSearch() {
        final List<VerminForCulture> vermins = SQLite.select().from(VerminForCulture.class).orderBy(VerminForCulture_Table.name, true).queryList();
        final List<String> list = new ArrayList<>();
        for (VerminForCulture vermin : vermins) {
            list.add(vermin.getName());
        }
        SorterLanguageIntensive.sort(list);
        return list;
    }

}
