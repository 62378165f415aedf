/*
 * Queries linking cultures, diseases and products through DiseasesForProduct rows, plus the
 * options and pictures attached to a DiseasesForCulture. A typical path starts with getListBy,
 * which gives one row per disease of a culture. getProductBy on one of those rows then lists its
 * products, while getOptionsBy and getPicturesBy fill in details. Pest counts are handed to
 * PestsRepository, and disease names pass through SorterLanguageIntensive before they are
 * returned.
 */
package ua.fendelia.data.source;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.model.Culture;
import ua.fendelia.model.DiseasesForCulture;
import ua.fendelia.model.DiseasesForCulture_Table;
import ua.fendelia.model.DiseasesForProduct;
import ua.fendelia.model.DiseasesForProduct_Table;
import ua.fendelia.model.OptionForDiseases;
import ua.fendelia.model.OptionForDiseases_Table;
import ua.fendelia.model.PictureForDiseases;
import ua.fendelia.model.PictureForDiseases_Table;
import ua.fendelia.model.Product;
import ua.fendelia.utils.SorterLanguageIntensive;

public class DiseasesRepository {

    public List<DiseasesForProduct> getListBy(@NonNull Culture culture) {
        // Grouping by diseasesForCultureId leaves one link row per disease, even when several
        // products treat it.
        return SQLite.select().from(DiseasesForProduct.class)
                .where(DiseasesForProduct_Table.cultureId.eq(culture.getId())).groupBy(DiseasesForProduct_Table.diseasesForCultureId).queryList();
    }

    public List<OptionForDiseases> getOptionsBy(@NonNull DiseasesForCulture culture) {
        return SQLite.select().from(OptionForDiseases.class)
                .where(OptionForDiseases_Table.diseaseForCultureId.eq(culture.getId()))
                .orderBy(OptionForDiseases_Table.sortOrder, true)
                .queryList();
    }

    public List<PictureForDiseases> getPicturesBy(@NonNull DiseasesForCulture culture) {
        return SQLite.select().from(PictureForDiseases.class)
                .where(PictureForDiseases_Table.diseasesForCultureId.eq(culture.getId()))
                .queryList();
    }

    public long countDiseasesFor(@NonNull Culture culture) {
        // Counts link rows, not distinct diseases: a disease linked to three products for this
        // culture adds three.
        return SQLite.select(Method.count(DiseasesForProduct_Table.cultureId)).
                from(DiseasesForProduct.class).where(DiseasesForProduct_Table.cultureId.eq(culture.getId())).count();
    }

    /**
     * Pests are counted by PestsRepository.
     */
    public long countPestsFor(Culture culture) {
        return new PestsRepository().countPestsFor(culture);
    }

    public List<Product> getProductBy(DiseasesForProduct diseasesForProduct, boolean showAll) {
        // Lists every product for the same culture and disease as the given row, in productId
        // order; the given row only supplies those two ids.
        List<DiseasesForProduct> rows = SQLite.select().from(DiseasesForProduct.class)
                .where(DiseasesForProduct_Table.cultureId.eq(diseasesForProduct.getCulture().getId()))
                .and(DiseasesForProduct_Table.diseasesForCultureId.eq(diseasesForProduct.getDiseasesForCulture().getId()))
                .orderBy(DiseasesForProduct_Table.productId, true)
                .queryList();

        List<Product> res = new ArrayList<>();
        for (DiseasesForProduct row : rows) {
            Product p = row.getProduct();
            if (showAll) {
                res.add(p);
            } else {
                // Without showAll, only products whose getActive() is 1 are kept.
                if (p.getActive() == 1) res.add(p);
            }
        }
        return res;
    }

    public List<String> getSortedDiseasesForSearch() {
        List<DiseasesForCulture> diseases = SQLite.select().from(DiseasesForCulture.class).orderBy(DiseasesForCulture_Table.name, true).queryList();
        List<String> names = new ArrayList<>();
        for (DiseasesForCulture forCulture : diseases) {
            names.add(forCulture.getName());
        }
        // The final order is whatever SorterLanguageIntensive.sort leaves. The SQL ordering by
        // name only fixes the order the sorter receives, and duplicate names are kept.
        SorterLanguageIntensive.sort(names);
        return names;
    }

    /**
     * Looks up by diseasesForCultureId and culture, not by row id, and returns one matching link
     * row.
     */
    public DiseasesForProduct getDisease(int pestId, @NonNull Culture culture) {
        // Returns null when no link matches; if the disease is linked to several products, the
        // query decides which link comes back.
        return SQLite.select().from(DiseasesForProduct.class).where(DiseasesForProduct_Table.diseasesForCultureId.eq(pestId))
                .and(DiseasesForProduct_Table.cultureId.eq(culture.getId())).querySingle();
    }
}
