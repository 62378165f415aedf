/*
 * Queries linking cultures, pests and products through PestsForProduct rows, plus options and
 * pictures for a PestsForCulture, in the same shape as the disease queries. countPestsFor here is
 * the method DiseasesRepository.countPestsFor calls.
 */
package ua.fendelia.data.source;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.model.Culture;
import ua.fendelia.model.OptionForPests;
import ua.fendelia.model.OptionForPests_Table;
import ua.fendelia.model.PestsForCulture;
import ua.fendelia.model.PestsForCulture_Table;
import ua.fendelia.model.PestsForProduct;
import ua.fendelia.model.PestsForProduct_Table;
import ua.fendelia.model.PictureForPests;
import ua.fendelia.model.PictureForPests_Table;
import ua.fendelia.model.Product;
import ua.fendelia.utils.SorterLanguageIntensive;

public class PestsRepository {
    public List<PestsForProduct> getListBy(@NonNull Culture culture) {
        // One link row per pest of the culture, however many products are linked to it.
        return SQLite.select().from(PestsForProduct.class)
                .where(PestsForProduct_Table.cultureId.eq(culture.getId())).groupBy(PestsForProduct_Table.pestsForCultureId).queryList();
    }

    public List<PictureForPests> getPicturesBy(@NonNull PestsForCulture culture) {
        return SQLite.select().from(PictureForPests.class)
                .where(PictureForPests_Table.pestsForCultureId.eq(culture.getId()))
                .queryList();
    }

    public List<OptionForPests> getOptionsBy(@NonNull PestsForCulture culture) {
        // Options come back in ascending sortOrder.
        return SQLite.select().from(OptionForPests.class)
                .where(OptionForPests_Table.pestsForCultureId.eq(culture.getId()))
                .orderBy(OptionForPests_Table.sortOrder, true)
                .queryList();
    }

    public long countPestsFor(Culture culture) {
        // Counts link rows, so a pest linked to two products for the culture counts twice.
        return SQLite.select(Method.count(PestsForProduct_Table.cultureId)).
                from(PestsForProduct.class).where(PestsForProduct_Table.cultureId.eq(culture.getId())).count();
    }

    public List<Product> getProductsBy(PestsForProduct pestsForProduct, boolean showAll) {
        // Takes the culture id straight from the row's cultureId field and the pest from its
        // PestsForCulture. It then lists every product for that pair in productId order.
        List<PestsForProduct> rows = SQLite.select().from(PestsForProduct.class)
                .where(PestsForProduct_Table.cultureId.eq(pestsForProduct.getCultureId()))
                .and(PestsForProduct_Table.pestsForCultureId.eq(pestsForProduct.getPestsForCulture().getId()))
                .orderBy(PestsForProduct_Table.productId, true)
                .queryList();
        List<Product> res = new ArrayList<>();
        for (PestsForProduct row : rows) {
            if (showAll) {
                res.add(row.getProduct());
            } else {
                // Without showAll, only products with getActive() equal to 1 are returned.
                if (row.getProduct().getActive() == 1) res.add(row.getProduct());
            }
        }
        return res;
    }

    public List<String> getSortedPestsForSearch() {
        List<PestsForCulture> pests = SQLite.select().from(PestsForCulture.class).orderBy(PestsForCulture_Table.name, true).queryList();
        List<String> names = new ArrayList<>();
        for (PestsForCulture forCulture : pests) {
            names.add(forCulture.getName());
        }
        // SorterLanguageIntensive sets the final order; names that repeat across cultures stay as
        // separate entries.
        SorterLanguageIntensive.sort(names);
        return names;
    }

    public PestsForProduct getPest(int pestId) {
        // Looks up by the link row's own id, unlike DiseasesRepository.getDisease; null when
        // absent.
        return SQLite.select().from(PestsForProduct.class).where(PestsForProduct_Table.id.eq(pestId)).querySingle();
    }
}
