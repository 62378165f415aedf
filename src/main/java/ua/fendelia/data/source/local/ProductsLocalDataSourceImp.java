/*
 * Answers the product catalogue lookups with DBFlow queries against the local SQLite database and
 * keeps no state, so each call runs on its own. Single lookups use querySingle and return null
 * when nothing matches, while list lookups use queryList. Filters by culture, group, growth stage
 * or pest join link tables such as GroupForProduct, CultureForProduct, ProductInGrowStage and
 * CultureGrowStage onto Product, then group by product id so a product reached through several
 * link rows appears once. Because the WHERE clauses test columns of the joined tables, these left
 * outer joins drop products that have no matching link row.
 */
package ua.fendelia.data.source.local;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.model.ActiveSubstanceForProduct;
import ua.fendelia.model.ActiveSubstanceForProduct_Table;
import ua.fendelia.model.CultureForProduct;
import ua.fendelia.model.CultureForProduct_Table;
import ua.fendelia.model.CultureGrowStage;
import ua.fendelia.model.CultureGrowStage_Table;
import ua.fendelia.model.Features;
import ua.fendelia.model.Features_Table;
import ua.fendelia.model.GroupForProduct;
import ua.fendelia.model.GroupForProduct_Table;
import ua.fendelia.model.OptionDescription;
import ua.fendelia.model.OptionDescription_Table;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.PackagingForProduct_Table;
import ua.fendelia.model.Packaging_Table;
import ua.fendelia.model.PreparativeFormForProduct;
import ua.fendelia.model.PreparativeFormForProduct_Table;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.ProductGroup_Table;
import ua.fendelia.model.ProductInGrowStage;
import ua.fendelia.model.ProductInGrowStage_Table;
import ua.fendelia.model.Product_Table;

public class ProductsLocalDataSourceImp implements ProductLocalDataSource {
    private final static String TAG = "ProductsLocalDataSource";

    @Override
    public Product getProductBy(int productId) {
        // Null when no product has this id.
        return SQLite.select()
                .from(Product.class)
                .where(Product_Table.id.eq(productId))
                .querySingle();
    }

    @Override
    public Product getProductByLink(String productLink) {
        // Matches the link string exactly; null when no product has it, and if several products
        // share it querySingle returns just one.
        return SQLite.select()
                .from(Product.class)
                .where(Product_Table.additionalInformationLink.eq(productLink))
                .querySingle();
    }

    @Override
    public ProductGroup getProductGroup(int productId) {
        // The WHERE on the link table's productId discards groups with no link, so this left join
        // behaves as an inner one. Only id, name and ordering are filled. If the product is linked
        // to several groups, querySingle returns one of them with no ordering deciding which; null
        // if it has none.
        ProductGroup group = SQLite.select(ProductGroup_Table.id.withTable(), ProductGroup_Table.name.withTable(),
                ProductGroup_Table.ordering.withTable())
                .from(ProductGroup.class)
                .leftOuterJoin(GroupForProduct.class).on(GroupForProduct_Table.productGroupId.withTable()
                        .eq(ProductGroup_Table.id.withTable())
                )
                .where(GroupForProduct_Table.productId.withTable().eq(productId))
                .querySingle();

        return group;
    }

    @Override
    public List<Product> getAll(boolean includeInactive) {
        // Active means the active column equals exactly 1. Both branches sort by name ascending
        // with localized collation, so names follow the device locale's alphabet rather than raw
        // byte order.
        if (includeInactive) return SQLite.select()
                .from(Product.class)
                .orderBy(OrderBy.fromProperty(Product_Table.name).ascending().collate(Collate.LOCALIZED))
                .queryList();
        else return SQLite.select()
                    .from(Product.class)
                    .where(Product_Table.active.eq(1))
                    .orderBy(OrderBy.fromProperty(Product_Table.name).ascending().collate(Collate.LOCALIZED))
                    .queryList();
    }

    @Override
    public List<Product> getAllInIds(List<Integer> ids) {
        // Products come back sorted by name, not in the order of ids; ids with no product are
        // skipped, and a repeated id still yields the product once because IN only tests
        // membership.
        return SQLite.select()
                .from(Product.class)
                .where(Product_Table.id.in(ids))
                .orderBy(OrderBy.fromProperty(Product_Table.name).ascending().collate(Collate.LOCALIZED))
                .queryList();
    }

    @Override
    public List<Product> getListByGroupId(int groupId, boolean includeInactive) {
        // Rows are the GroupForProduct links for the group; Product is joined only so the links
        // can be sorted by product name.
        List<GroupForProduct> groups = SQLite.select()
                .from(GroupForProduct.class)
                .leftOuterJoin(Product.class)
                .on(Product_Table.id.withTable().eq(GroupForProduct_Table.productId.withTable()))
                .where(GroupForProduct_Table.productGroupId.eq(groupId))
                .orderBy(OrderBy.fromProperty(Product_Table.name).ascending().collate(Collate.LOCALIZED))
                .queryList();
        List<Product> result = new ArrayList<>();
        // Activity is filtered here in Java rather than in SQL, and links whose getProduct returns
        // null are skipped. Example: links to products with active 1 and 0, plus one whose
        // getProduct is null, give one product when includeInactive is false and two when it is
        // true, still in name order.
        for (GroupForProduct g : groups) {
            Product p = g.getProduct();
            if (p != null) {
                if (!includeInactive) {
                    if(p.getActive() == 1) result.add(p);
                } else {
                    result.add(p);
                }
            }
        }
        return result;
    }

    @Override
    public List<Product> getListByCultureId(int cultureId) {
        // Each Product column is qualified with withTable because joined tables share the
        // statement. The WHERE on CultureForProduct.cultureId keeps only products linked to this
        // culture, and groupBy merges a product's duplicate link rows into one. Inactive products
        // are included.
        return SQLite.select(Product_Table.id.withTable(), Product_Table.name.withTable(),
                Product_Table.picture.withTable(), Product_Table.additionalInformationLink.withTable(),
                Product_Table.featuresId.withTable(), Product_Table.listDescription.withTable(),
                Product_Table.longDescription.withTable(), Product_Table.active.withTable(),
                Product_Table.activeForNorms.withTable(), Product_Table.price.withTable(),
                Product_Table.treater_type.withTable(), Product_Table.is_comp.withTable()
                        )
                .from(Product.class)
                .leftOuterJoin(CultureForProduct.class).on(CultureForProduct_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .where(CultureForProduct_Table.cultureId.withTable().eq(cultureId))
                .groupBy(Product_Table.id.withTable())
                .queryList();
    }

    @Override
    public List<Product> getListByCultureIdAndGroupId(int cultureId, int groupId) {
        // Culture is reached through growth stages: Product to ProductInGrowStage by product id,
        // then to CultureGrowStage, whose cultureId must match. The group comes from
        // GroupForProduct, and only active products pass. Example: a product with two stages of
        // the culture and one link to the group forms two joined rows, which groupBy merges into
        // one.
        return SQLite.select(Product_Table.id.withTable(), Product_Table.name.withTable(),
                Product_Table.picture.withTable(), Product_Table.additionalInformationLink.withTable(),
                Product_Table.featuresId.withTable(), Product_Table.listDescription.withTable(),
                Product_Table.longDescription.withTable(), Product_Table.active.withTable(),
                Product_Table.activeForNorms.withTable(), Product_Table.price.withTable(),
                Product_Table.treater_type.withTable(), Product_Table.is_comp.withTable()
        )
                .from(Product.class)
                .leftOuterJoin(ProductInGrowStage.class).on(ProductInGrowStage_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .leftOuterJoin(CultureGrowStage.class).on(CultureGrowStage_Table.id.withTable()
                        .eq(ProductInGrowStage_Table.growStageId.withTable())
                )
                .leftOuterJoin(GroupForProduct.class).on(GroupForProduct_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .where(CultureGrowStage_Table.cultureId.withTable().eq(cultureId))
                .and(GroupForProduct_Table.productGroupId.withTable().eq(groupId))
                .and(Product_Table.active.withTable().eq(1))
                .groupBy(Product_Table.id.withTable())
                .queryList();
    }

    @Override
    public List<ProductGroup> getProductsGroups() {
        // All groups, in no specified order.
        return SQLite.select()
                .from(ProductGroup.class)
                .queryList();
    }

    @Override
    public List<PackagingForProduct> getPackagingForProducts(int productId) {
        // Returns the link rows, not Packaging objects; getProductsPackaging resolves them.
        return SQLite.select()
                .from(PackagingForProduct.class)
                .where(PackagingForProduct_Table.productId.eq(productId))
                .queryList();
    }

    @Override
    public List<Packaging> getProductsPackaging(int productId) {
        // Packaging is reached through the product's PackagingForProduct links. Sorting ascending
        // by quantity cast to REAL keeps the order numeric even if quantity holds text, so 5 comes
        // before 10 instead of after it as a text comparison would place it.
        return SQLite.select(Packaging_Table.id.withTable(), Packaging_Table.pack.withTable(),
                Packaging_Table.quantity.withTable(), Packaging_Table.unitName.withTable()
        )
                .from(Packaging.class)
                .leftOuterJoin(PackagingForProduct.class).on(PackagingForProduct_Table.packagingId.withTable()
                        .eq(Packaging_Table.id.withTable())
                )
                .where(PackagingForProduct_Table.productId.withTable().eq(productId))
                .orderBy(Method.cast(Packaging_Table.quantity.withTable()).as(SQLiteType.REAL), true)
                .queryList();
    }

    @Override
    public Packaging getPackagingById(int id) {
        // The int id is widened to long for the comparison; the result is null when no packaging
        // has that id.
        return SQLite.select().from(Packaging.class)
                .where(Packaging_Table.id.withTable().eq((long) id))
                .querySingle();
    }

    @Override
    public List<OptionDescription> getOptionDescriptions(int productId) {
        // Every option description row of the product, unordered; the same per-product pattern
        // serves active substances and preparative forms below.
        return SQLite.select()
                .from(OptionDescription.class)
                .where(OptionDescription_Table.productId.eq(productId))
                .queryList();
    }

    @Override
    public List<ActiveSubstanceForProduct> getActiveSubstanceForProducts(int productId) {
        return SQLite.select()
                .from(ActiveSubstanceForProduct.class)
                .where(ActiveSubstanceForProduct_Table.productId.eq(productId))
                .queryList();
    }

    @Override
    public List<PreparativeFormForProduct> getPreparativeFormForProducts(int productId) {
        return SQLite.select()
                .from(PreparativeFormForProduct.class)
                .where(PreparativeFormForProduct_Table.productId.eq(productId))
                .queryList();
    }

    /**
     * Uses the same culture-through-growth-stage and group conditions as
     * getListByCultureIdAndGroupId; the different join order does not change which products match,
     * because the WHERE conditions apply to the fully joined rows.
     */
    @Override
    public List<Product> getProductByCultureGrowStageAnd(int cultureId, int groupId) {
        // Like its neighbours this selects only Product columns, so joined columns cannot fill
        // Product fields; there is no active filter.
        return SQLite.select(Product_Table.id.withTable(), Product_Table.name.withTable(),
                Product_Table.picture.withTable(), Product_Table.additionalInformationLink.withTable(),
                Product_Table.featuresId.withTable(), Product_Table.listDescription.withTable(),
                Product_Table.longDescription.withTable(), Product_Table.active.withTable(),
                Product_Table.activeForNorms.withTable(), Product_Table.price.withTable(),
                Product_Table.treater_type.withTable(), Product_Table.is_comp.withTable()
        )
                .from(Product.class)
                .leftOuterJoin(GroupForProduct.class).on(GroupForProduct_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .leftOuterJoin(ProductInGrowStage.class).on(ProductInGrowStage_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .leftOuterJoin(CultureGrowStage.class).on(CultureGrowStage_Table.id.withTable()
                        .eq(ProductInGrowStage_Table.growStageId.withTable())
                )
                .where(CultureGrowStage_Table.cultureId.withTable().eq(cultureId))
                .and(GroupForProduct_Table.productGroupId.withTable().eq(groupId))
                .groupBy(Product_Table.id.withTable())
                .queryList();
    }

    @Override
    public List<Product> getProductsByCultureGroupGrowStageAndVermin(int cultureId, int productGroupId, int growStageId, int verminID) {
        // All four conditions apply to one joined row, so the growth stage and the verminId must
        // sit on the same ProductInGrowStage link. Example: a product with links (stage 3, pest 7)
        // and (stage 4, pest 9) is not returned for stage 3 and pest 9. The group is matched
        // through the ProductGroup table, so a link to a group id missing from that table does not
        // match. No active filter is applied.
        return SQLite.select(Product_Table.id.withTable(), Product_Table.name.withTable(),
                Product_Table.picture.withTable(), Product_Table.additionalInformationLink.withTable(),
                Product_Table.featuresId.withTable(), Product_Table.listDescription.withTable(),
                Product_Table.longDescription.withTable(), Product_Table.active.withTable(),
                Product_Table.activeForNorms.withTable(), Product_Table.price.withTable(),
                Product_Table.treater_type.withTable(), Product_Table.is_comp.withTable()
                )
                .from(Product.class)
                .leftOuterJoin(ProductInGrowStage.class).on(ProductInGrowStage_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .leftOuterJoin(CultureGrowStage.class).on(CultureGrowStage_Table.id.withTable()
                        .eq(ProductInGrowStage_Table.growStageId.withTable())
                )
                .leftOuterJoin(GroupForProduct.class).on(GroupForProduct_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .leftOuterJoin(ProductGroup.class).on(ProductGroup_Table.id.withTable()
                        .eq(GroupForProduct_Table.productGroupId.withTable())
                )
                .where(CultureGrowStage_Table.cultureId.withTable().eq(cultureId))
                .and(ProductGroup_Table.id.withTable().eq(productGroupId))
                .and(CultureGrowStage_Table.id.withTable().eq(growStageId))
                .and(ProductInGrowStage_Table.verminId.withTable().eq(verminID))
                .groupBy(Product_Table.id.withTable())
                .queryList();
    }

    @Override
    public List<Product> getProtsProducts(int cultureId, int treaterC, int groupId) {
        // Uses the same culture, growth stage and group filtering as getListByCultureIdAndGroupId,
        // further limited to products whose treater_type equals treaterC; only active products are
        // returned.
        return SQLite.select(Product_Table.id.withTable(), Product_Table.name.withTable(),
                Product_Table.picture.withTable(), Product_Table.additionalInformationLink.withTable(),
                Product_Table.featuresId.withTable(), Product_Table.listDescription.withTable(),
                Product_Table.longDescription.withTable(), Product_Table.active.withTable(),
                Product_Table.activeForNorms.withTable(), Product_Table.price.withTable(),
                Product_Table.treater_type.withTable(), Product_Table.is_comp.withTable()
                )
                .from(Product.class)
                .leftOuterJoin(ProductInGrowStage.class).on(ProductInGrowStage_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .leftOuterJoin(CultureGrowStage.class).on(CultureGrowStage_Table.id.withTable()
                        .eq(ProductInGrowStage_Table.growStageId.withTable())
                )
                .leftOuterJoin(GroupForProduct.class).on(GroupForProduct_Table.productId.withTable()
                        .eq(Product_Table.id.withTable())
                )
                .where(CultureGrowStage_Table.cultureId.withTable().eq(cultureId))
                .and(GroupForProduct_Table.productGroupId.withTable().eq(groupId))
                .and(Product_Table.treater_type.withTable().eq(treaterC))
                .and(Product_Table.active.withTable().eq(1))
                .groupBy(Product_Table.id.withTable())
                .queryList();
    }

    @Override
    public Features getFeaturesBy(Product product) {
        // The product must not be null, since its features id is read before the query; the id is
        // widened to long, and the result is null when no Features row has it.
        return SQLite.select()
                .from(Features.class)
                .where(Features_Table.id.eq((long) product.getFeaturesId()))
                .querySingle();
    }

    @Nullable
    @Override
    public ProductGroup getGroupBy(Product product) {
        // A null product short-circuits to null without touching the database.
        if (product == null) return null;

        // link
        GroupForProduct groupForProduct = SQLite.select()
                .from(GroupForProduct.class)
                .where(GroupForProduct_Table.productId.eq(product.getId()))
                .querySingle();

        // get group
        int id = groupForProduct == null ? 0 : groupForProduct.getProductGroupId();
        // A group id of 0 is treated like a missing link and yields null. If the product has
        // several links, querySingle reads only one, so only that group can be returned.
        if (id != 0) {
            return SQLite.select()
                    .from(ProductGroup.class)
                    .where(ProductGroup_Table.id.eq(id))
                    .querySingle();
        }

        return null;
    }
}
