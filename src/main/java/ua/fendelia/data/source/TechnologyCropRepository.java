/*
 * Passes every TechnologyCropLocalDataSource call unchanged to the data source given to the
 * constructor. The calls cover a product's crop processing technologies and, for one technology,
 * its cultures, vermins and perform methods description, plus lookup of a technology by id.
 */
package ua.fendelia.data.source;

import androidx.annotation.NonNull;

import java.util.List;

import ua.fendelia.data.source.local.TechnologyCropLocalDataSource;
import ua.fendelia.data.source.local.TechnologyCropLocalDataSourceImp;
import ua.fendelia.model.CultureForCropProcessing;
import ua.fendelia.model.DescriptionForCropProcessing;
import ua.fendelia.model.Product;
import ua.fendelia.model.TechnologyCropProcessing;
import ua.fendelia.model.VerminForCropProcessing;

public class TechnologyCropRepository implements TechnologyCropLocalDataSource {

    /**
     * Held through the interface type, though the constructor accepts only the concrete
     * implementation; it is set once and never reassigned.
     */
    private TechnologyCropLocalDataSource localDataSource;

    public TechnologyCropRepository(TechnologyCropLocalDataSourceImp localDataSourceImp) {
        localDataSource = localDataSourceImp;
    }

    @Override
    public List<TechnologyCropProcessing> getTechnologyBy(@NonNull Product product) {
        return localDataSource.getTechnologyBy(product);
    }

    @Override
    public List<CultureForCropProcessing> getCulturesBy(@NonNull TechnologyCropProcessing technology) {
        return localDataSource.getCulturesBy(technology);
    }

    @Override
    public List<VerminForCropProcessing> getVerminsBy(@NonNull TechnologyCropProcessing technology) {
        return localDataSource.getVerminsBy(technology);
    }

    @Override
    public DescriptionForCropProcessing getPerformMethodsBy(@NonNull TechnologyCropProcessing technology) {
        return localDataSource.getPerformMethodsBy(technology);
    }

    /**
     * Overload taking an id instead of a product, and returning a single technology rather than a
     * list.
     */
    @Override
    public TechnologyCropProcessing getTechnologyBy(@NonNull int id) {
        return localDataSource.getTechnologyBy(id);
    }

}
