/*
 * Queries over culture growth-stage schemes: which cultures have stages, the stages of one
 * culture, and the product links inside each stage. Product groups are not read here. Instead they
 * come from the ProductRepository passed to the constructor, one lookup per link row, so
 * getGroupsBy and getProductInStageBy depend on it. The showHiddenProducts flag decides whether
 * links to inactive products are dropped from the stage lists; it starts false.
 */
package ua.fendelia.data.source;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureGrowStage;
import ua.fendelia.model.CultureGrowStage_Table;
import ua.fendelia.model.Culture_Table;
import ua.fendelia.model.GroupForProduct;
import ua.fendelia.model.GroupForProduct_Table;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.ProductGroup_Table;
import ua.fendelia.model.ProductInGrowStage;
import ua.fendelia.model.ProductInGrowStage_Table;

public class GrowStageRepository {
    private ProductRepository productRepository;
    /**
     * While false, the stage lists keep only links whose product is present and has getActive()
     * equal to 1; when true, every link is kept.
     */
    private boolean showHiddenProducts = false;

    public GrowStageRepository(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    public List<Culture> getCulturesWithDefence() {
        // The left join plus the isNotNull test keeps only cultures with at least one grow stage.
        // Grouping by culture id then turns one row per stage back into one row per culture.
        return SQLite.select(
                Culture_Table.id.withTable(),
                Culture_Table.name.withTable(),
                Culture_Table.description.withTable(),
                Culture_Table.picture.withTable(),
                Culture_Table.sortOrder.withTable(),
                Culture_Table.emptySchemaImage.withTable(),
                Culture_Table.featuresId.withTable())
                .from(Culture.class)
                .leftOuterJoin(CultureGrowStage.class)
                .on(CultureGrowStage_Table.cultureId.withTable().eq(Culture_Table.id.withTable()))
                .where(CultureGrowStage_Table.id.withTable().isNotNull())
                .groupBy(Culture_Table.id.withTable())
                .orderBy(Culture_Table.sortOrder.asc())
                .queryList();
    }

    public List<CultureGrowStage> getCultureGrowStages(int cultureId) {
        return SQLite.select().from(CultureGrowStage.class)
                .where(CultureGrowStage_Table.cultureId.withTable().eq(cultureId)).queryList();
    }

    public List<ProductInGrowStage> getProductInGrowStageVermins(int cultureId, int productGroupId, int growStageId) {
        // Joins each product link to its stage and to its product's group, then keeps links for
        // this culture, stage and group. Grouping by verminId leaves one link per vermin, and the
        // query does not fix which of that vermin's rows stands for it.
        return SQLite.select()
                .from(ProductInGrowStage.class)
                .leftOuterJoin(CultureGrowStage.class)
                    .on(CultureGrowStage_Table.id.withTable().eq(ProductInGrowStage_Table.growStageId.withTable()))
                .leftOuterJoin(GroupForProduct.class)
                    .on(GroupForProduct_Table.productId.withTable().eq(ProductInGrowStage_Table.productId.withTable()))
                .leftOuterJoin(ProductGroup.class)
                    .on(ProductGroup_Table.id.withTable().eq(GroupForProduct_Table.productGroupId.withTable()))
                .where(CultureGrowStage_Table.cultureId.withTable().eq(cultureId))
                .and(ProductGroup_Table.id.withTable().eq(productGroupId))
                .and(CultureGrowStage_Table.id.withTable().eq(growStageId))
                .groupBy(ProductInGrowStage_Table.verminId.withTable())
                .queryList();
    }

    public boolean isSchemaExist(Culture culture) {
        // Counts every stage row of the culture only to test whether there is at least one.
        return SQLite.select().from(CultureGrowStage.class).where(CultureGrowStage_Table.cultureId.eq(culture.getId())).count() > 0;
    }

    public List<CultureGrowStage> getListBy(Culture culture) {
        return SQLite.select().from(CultureGrowStage.class).where(
                CultureGrowStage_Table.cultureId.eq(culture.getId()))
                .queryList();
    }

    public List<ProductInGrowStage> getListBy(CultureGrowStage cultureGrowStage) {
        List<ProductInGrowStage> result = new ArrayList<>();
        List<ProductInGrowStage> productInGrowStages = SQLite.select().from(ProductInGrowStage.class).where(
                ProductInGrowStage_Table.growStageId.eq(cultureGrowStage.getId())).queryList();
        for (ProductInGrowStage inGrowStage : productInGrowStages) {
            if (!showHiddenProducts) {
                // A link with a null product is dropped here, since it cannot be checked for being
                // active.
                if (inGrowStage.getProduct() != null && inGrowStage.getProduct().getActive() == 1)
                    result.add(inGrowStage);
            } else {
                result.add(inGrowStage);
            }
        }
        return result;
    }

    @NonNull
    public Set<ProductGroup> getGroupsBy(List<ProductInGrowStage> products) {
        // Duplicate groups are merged through ProductGroup's equals and hashCode.
        Set<ProductGroup> result = new HashSet<>();
        for (ProductInGrowStage product : products) {
            result.add(productRepository.getGroupBy(product.getProduct()));
        }
        return result;
    }


    @NonNull
    public List<ProductInGrowStage> getProductInStageBy(int id, ProductGroup productGroup) {
        List<ProductInGrowStage> result = new ArrayList<>();
        // Every link of stage id is loaded, then filtered in memory by group, at the cost of one
        // getGroupBy call per link.
        List<ProductInGrowStage> productInGrowStages = SQLite.select().from(ProductInGrowStage.class).where(ProductInGrowStage_Table.growStageId.eq(id)).queryList();
        for (ProductInGrowStage inGrowStage : productInGrowStages) {
            ProductGroup group = productRepository.getGroupBy(inGrowStage.getProduct());
            // Links whose product has no group are skipped before the id comparison; productGroup
            // itself must not be null.
            if (group == null) continue;
            if (group.getId() == productGroup.getId()) {
                if (!showHiddenProducts) {
                    if (inGrowStage.getProduct() != null && inGrowStage.getProduct().getActive() == 1) {
                        result.add(inGrowStage);
                    }
                } else {
                    result.add(inGrowStage);
                }
            }
        }
        return result;
    }
}
