/*
 * Declares the read-only queries the app uses to load products and their groups, packaging, option
 * descriptions, active substances and preparative forms from local storage. Lookups by one id or
 * link return a single object, and list lookups filter by group, culture, growth stage, pest or
 * treater type. The includeInactive flag chooses whether products not marked active are returned.
 * ProductsLocalDataSourceImp answers these with DBFlow queries.
 */
package ua.fendelia.data.source.local;

import androidx.annotation.Nullable;

import java.util.List;

import ua.fendelia.model.ActiveSubstanceForProduct;
import ua.fendelia.model.Features;
import ua.fendelia.model.OptionDescription;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.PreparativeFormForProduct;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;

public interface ProductLocalDataSource {
    Product getProductBy(int id);

    Product getProductByLink(String productLink);

    ProductGroup getProductGroup(int id);

    List<Product> getAll(boolean includeInactive);

    List<Product> getAllInIds(List<Integer> ids);

    List<Product> getListByGroupId(int groupId, boolean includeInactive);

    List<Product> getListByCultureId(int id);

    List<Product> getListByCultureIdAndGroupId(int cultureId, int groupId);

    List<ProductGroup> getProductsGroups();

    List<Packaging> getProductsPackaging(int productId);

    List<PackagingForProduct> getPackagingForProducts(int productId);

    Packaging getPackagingById(int id);

    List<OptionDescription> getOptionDescriptions(int productId);

    List<ActiveSubstanceForProduct> getActiveSubstanceForProducts(int productId);

    List<PreparativeFormForProduct> getPreparativeFormForProducts(int productId);

    List<Product> getProductByCultureGrowStageAnd(int cultureId, int groupId);

    List<Product> getProductsByCultureGroupGrowStageAndVermin(int cultureId, int groupId, int growStageId, int verminId);

    List<Product> getProtsProducts(int cultureId, int treaterC, int groupId);

    Features getFeaturesBy(Product product);

    /**
     * ProductsLocalDataSourceImp returns null when the product is null, has no group link, or its
     * linked group id is 0.
     */
    @Nullable
    ProductGroup getGroupBy(Product product);
}
