/*
 * Declares lookups for crop-processing technologies tied to a product, and for the cultures, pests
 * and description tied to one technology. Lookup by product returns a list, while lookup by
 * product id returns one technology.
 */
package ua.fendelia.data.source.local;

import androidx.annotation.NonNull;

import java.util.List;

import ua.fendelia.model.CultureForCropProcessing;
import ua.fendelia.model.DescriptionForCropProcessing;
import ua.fendelia.model.Product;
import ua.fendelia.model.TechnologyCropProcessing;
import ua.fendelia.model.VerminForCropProcessing;

public interface TechnologyCropLocalDataSource {

    List<TechnologyCropProcessing> getTechnologyBy(@NonNull Product product);

    TechnologyCropProcessing getTechnologyBy(@NonNull int productId);

    List<CultureForCropProcessing> getCulturesBy(@NonNull TechnologyCropProcessing technology);

    List<VerminForCropProcessing> getVerminsBy(@NonNull TechnologyCropProcessing technology);

    DescriptionForCropProcessing getPerformMethodsBy(@NonNull TechnologyCropProcessing technology);
}
