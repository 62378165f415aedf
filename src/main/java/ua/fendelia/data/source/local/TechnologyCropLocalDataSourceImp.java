/*
 * Answers the crop-processing lookups with one DBFlow query each against the local database and
 * keeps no state. A technology is found through its productId column. Its cultures, pests and
 * description are found through the cropProcessingId column, which points back to the technology's
 * id, so callers fetch a technology first and pass it to the other methods.
 */
package ua.fendelia.data.source.local;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import ua.fendelia.model.CultureForCropProcessing;
import ua.fendelia.model.CultureForCropProcessing_Table;
import ua.fendelia.model.DescriptionForCropProcessing;
import ua.fendelia.model.DescriptionForCropProcessing_Table;
import ua.fendelia.model.Product;
import ua.fendelia.model.TechnologyCropProcessing;
import ua.fendelia.model.TechnologyCropProcessing_Table;
import ua.fendelia.model.VerminForCropProcessing;
import ua.fendelia.model.VerminForCropProcessing_Table;

public class TechnologyCropLocalDataSourceImp implements TechnologyCropLocalDataSource {

    @Override
    public List<TechnologyCropProcessing> getTechnologyBy(@NonNull Product product) {
        // A null product fails on getId before any query runs.
        return SQLite.select()
                .from(TechnologyCropProcessing.class)
                .where(TechnologyCropProcessing_Table.productId.eq(product.getId()))
                .queryList();
    }

    @Override
    public List<CultureForCropProcessing> getCulturesBy(@NonNull TechnologyCropProcessing technology) {
        return SQLite.select()
                .from(CultureForCropProcessing.class)
                .where(CultureForCropProcessing_Table.cropProcessingId.eq(technology.getId()))
                .queryList();
    }

    @Override
    public List<VerminForCropProcessing> getVerminsBy(@NonNull TechnologyCropProcessing technology) {
        return SQLite.select()
                .from(VerminForCropProcessing.class)
                .where(VerminForCropProcessing_Table.cropProcessingId.eq(technology.getId()))
                .queryList();
    }

    @Override
    public DescriptionForCropProcessing getPerformMethodsBy(@NonNull TechnologyCropProcessing technology) {
        // querySingle yields one description, or null, even if several rows share the technology
        // id.
        return SQLite.select()
                .from(DescriptionForCropProcessing.class)
                .where(DescriptionForCropProcessing_Table.cropProcessingId.eq(technology.getId()))
                .querySingle();
    }

    @Override
    public TechnologyCropProcessing getTechnologyBy(@NonNull int productId) {
        // Unlike the Product overload, this returns only one row even when the product has several
        // technologies, and null when it has none.
        return SQLite.select()
                .from(TechnologyCropProcessing.class)
                .where(TechnologyCropProcessing_Table.productId.eq(productId))
                .querySingle();
    }
}
