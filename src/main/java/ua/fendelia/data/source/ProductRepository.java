/*
 * Reads product data from the local database for the rest of the app. Most methods hand the call
 * straight to the ProductsLocalDataSourceImp given to the constructor, while the rest build DBFlow
 * SQLite queries here against the product, culture, active substance, vermin, pest and disease
 * tables. search turns a ProductSearchParams holder into one joined query, and the getSorted and
 * getProblems methods supply the name lists that can fill those search fields.
 * getProductThatHaveCulture and the wheat and barley helpers build on getAll and getCultureBy, so
 * they depend on both the delegate and the database.
 */
package ua.fendelia.data.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ua.fendelia.data.source.local.ProductLocalDataSource;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.exceptioncase.ExceptionCases;
import ua.fendelia.model.ActiveSubstance;
import ua.fendelia.model.ActiveSubstanceForProduct;
import ua.fendelia.model.ActiveSubstanceForProduct_Table;
import ua.fendelia.model.ActiveSubstance_Table;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureForProduct;
import ua.fendelia.model.CultureForProduct_Table;
import ua.fendelia.model.Culture_Table;
import ua.fendelia.model.DiseasesForCulture;
import ua.fendelia.model.DiseasesForCulture_Table;
import ua.fendelia.model.DiseasesForProduct;
import ua.fendelia.model.DiseasesForProduct_Table;
import ua.fendelia.model.Features;
import ua.fendelia.model.OptionDescription;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.PestsForCulture;
import ua.fendelia.model.PestsForCulture_Table;
import ua.fendelia.model.PestsForProduct;
import ua.fendelia.model.PestsForProduct_Table;
import ua.fendelia.model.PreparativeFormForProduct;
import ua.fendelia.model.Problem;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.ProductGroup_Table;
import ua.fendelia.model.Product_Table;
import ua.fendelia.model.RatesForCulture;
import ua.fendelia.model.RatesForCulture_Table;
import ua.fendelia.model.VerminForCulture;
import ua.fendelia.model.VerminForCulture_Table;
import ua.fendelia.model.VerminForProduct;
import ua.fendelia.model.VerminForProduct_Table;
import ua.fendelia.utils.SorterLanguageIntensive;

/**
 * Implements ProductLocalDataSource mostly by delegation: each overridden method returns whatever
 * the delegate returns, unchanged.
 */
public class ProductRepository implements ProductLocalDataSource {

    private static final String TAG = ProductRepository.class.getSimpleName();
    @Nullable
    private ProductsLocalDataSourceImp productsLocalData;
    private int cultureForSearch;

    public ProductRepository(ProductsLocalDataSourceImp productsLocalData) {
        this.productsLocalData = productsLocalData;
    }

    @Override
    public Product getProductBy(@NonNull int id) {
        return productsLocalData.getProductBy(id);
    }

    @Override
    public Product getProductByLink(String link) {
        return productsLocalData.getProductByLink(link);
    }

    @Override
    public ProductGroup getProductGroup(int groupId) {
        return productsLocalData.getProductGroup(groupId);
    }

    @Override
    public List<Product> getAll(@NonNull boolean skipInactive) {
        return productsLocalData.getAll(skipInactive);
    }

    @Override
    public List<Product> getAllInIds(List<Integer> ids) {
        return productsLocalData.getAllInIds(ids);
    }

    @Override
    public List<Product> getListByGroupId(@NonNull int groupId, boolean skipExceptionProduct) {
        return productsLocalData.getListByGroupId(groupId, skipExceptionProduct);
    }

    @Override
    public List<Product> getListByCultureId(int cultureId) {
        return productsLocalData.getListByCultureId(cultureId);
    }

    @Override
    public List<Product> getListByCultureIdAndGroupId(@NonNull int cultureId, @NonNull int groupId) {
        return productsLocalData.getListByCultureIdAndGroupId(cultureId, groupId);
    }

    @Override
    public List<ProductGroup> getProductsGroups() {
        return productsLocalData.getProductsGroups();
    }

    @Override
    public List<PackagingForProduct> getPackagingForProducts(int idProduct) {
        return productsLocalData.getPackagingForProducts(idProduct);
    }

    @Override
    public List<Packaging> getProductsPackaging(int productId) {
        return productsLocalData.getProductsPackaging(productId);
    }

    @Override
    public Packaging getPackagingById(int id) {
        return productsLocalData.getPackagingById(id);
    }

    @Override
    public List<OptionDescription> getOptionDescriptions(int productId) {
        return productsLocalData.getOptionDescriptions(productId);
    }

    @Override
    public List<ActiveSubstanceForProduct> getActiveSubstanceForProducts(int id) {
        return productsLocalData.getActiveSubstanceForProducts(id);
    }

    /**
     * Looks up the rate row for one product and culture pair, where both conditions must hold;
     * querySingle gives one matching row, or null when none exists.
     */
    public RatesForCulture getRateForProduct(@NonNull int idProduct, @NonNull int cultureId) {
        return SQLite.select()
                .from(RatesForCulture.class)
                .where(RatesForCulture_Table.product_id.withTable().eq(idProduct))
                .and(RatesForCulture_Table.culture_id.withTable().eq(cultureId))
                .querySingle();
    }

    /**
     * Returns every active substance row in the order SQLite yields, with none of the exception
     * filtering that getSortedActiveSubstanceForSearch applies.
     */
    public List<ActiveSubstance> getAllActiveSubstance() {
        return SQLite.select()
                .from(ActiveSubstance.class)
                .queryList();
    }

    /**
     * Returns product groups sorted ascending by their ordering column, read directly rather than
     * through the delegate as getProductsGroups is.
     */
    public List<ProductGroup> getGroups() {
        return SQLite.select().from(ProductGroup.class).orderBy(ProductGroup_Table.ordering, true).queryList();
    }

    /**
     * Runs one query that left-joins products to their substances, cultures, vermins, diseases and
     * pests. A product linked to two cultures produces two joined rows, so the GROUP BY on product
     * name collapses them to one result per name, sorted by name ascending. Two distinct products
     * that share a name also come back as a single result.
     */
    public List<Product> search(ProductSearchParams params) {
        // Starts an empty clause. Each non-empty field below appends an AND-ed exact-equality test
        // on the name column of its table. An empty field adds nothing, so with all fields empty
        // only the active test remains and every active product matches.
        final OperatorGroup group = OperatorGroup.clause();
        // Example: cultures = "Rye" with the other fields empty gives culture.name = 'Rye' AND
        // product.active = 1. The value must be one full name, not a list or a pattern.
        if (!params.getCultures().isEmpty()) {
            group.and(Culture_Table.name.withTable().eq(params.getCultures()));
        }
        if (!params.getActiveSubstances().isEmpty()) {
            group.and(ActiveSubstance_Table.name.withTable().eq(params.getActiveSubstances()));
        }
        if (!params.getVermins().isEmpty()) {
            group.and(VerminForCulture_Table.name.withTable().eq(params.getVermins()));
        }
        if (!params.getPests().isEmpty()) {
            group.and(PestsForCulture_Table.name.withTable().eq(params.getPests()));
        }
        if (!params.getDiseases().isEmpty()) {
            group.and(DiseasesForCulture_Table.name.withTable().eq(params.getDiseases()));
        }
        // Added whatever the params hold, so search never returns a product whose active column is
        // not 1.
        group.and(Product_Table.active.withTable().eq(1));
        // Only these columns are selected, so the returned Product objects carry no other fields;
        // the price is among them because the product page and the cart read it.
        // Every join is a left outer join, so a product with no links in one table still appears
        // when no filter targets that table.
        return SQLite.select(Product_Table.name.withTable(), Product_Table.active.withTable(), Product_Table.activeForNorms.withTable(), Product_Table.featuresId.withTable(),
                Product_Table.picture.withTable(), Product_Table.id.withTable(), Product_Table.additionalInformationLink.withTable(), Product_Table.longDescription.withTable(), Product_Table.listDescription.withTable(), Product_Table.price.withTable())
                .from(Product.class)
                .leftOuterJoin(ActiveSubstanceForProduct.class)
                .on(Product_Table.id.withTable().eq(ActiveSubstanceForProduct_Table.productId.withTable()))
                .leftOuterJoin(ActiveSubstance.class)
                .on(ActiveSubstance_Table.id.withTable().eq(ActiveSubstanceForProduct_Table.activeSubstanceId.withTable()))
                .leftOuterJoin(CultureForProduct.class)
                .on(Product_Table.id.withTable().eq(CultureForProduct_Table.productId.withTable()))
                .leftOuterJoin(Culture.class)
                .on(Culture_Table.id.withTable().eq(CultureForProduct_Table.cultureId.withTable()))
                .leftOuterJoin(VerminForProduct.class)
                .on(VerminForProduct_Table.productId.withTable().eq(Product_Table.id.withTable()))
                .leftOuterJoin(VerminForCulture.class)
                .on(VerminForCulture_Table.id.withTable().eq(VerminForProduct_Table.verminForCultureId.withTable()))
                .leftOuterJoin(DiseasesForProduct.class)
                .on(DiseasesForProduct_Table.productId.withTable().eq(Product_Table.id.withTable()))
                .leftOuterJoin(DiseasesForCulture.class)
                .on(DiseasesForCulture_Table.id.withTable().eq(DiseasesForProduct_Table.diseasesForCultureId.withTable()))
                .leftOuterJoin(PestsForProduct.class)
                .on(PestsForProduct_Table.productId.withTable().eq(Product_Table.id.withTable()))
                .leftOuterJoin(PestsForCulture.class)
                .on(PestsForCulture_Table.id.withTable().eq(PestsForProduct_Table.pestsForCultureId.withTable()))
                .where(group)
                .groupBy(Product_Table.name.withTable())
                .orderBy(Product_Table.name.withTable(), true)
                .queryList();
    }

    @Override
    public List<PreparativeFormForProduct> getPreparativeFormForProducts(int idProduct) {
        return productsLocalData.getPreparativeFormForProducts(idProduct);
    }

    /**
     * Despite its name, it returns exactly what getListByCultureIdAndGroupId returns for the same
     * two ids, and no growth stage takes part.
     */
    @Override
    public List<Product> getProductByCultureGrowStageAnd(@NonNull int cultureId, @NonNull int groupId) {
        return productsLocalData.getListByCultureIdAndGroupId(cultureId, groupId);
    }

    @Override
    public List<Product> getProductsByCultureGroupGrowStageAndVermin(@NonNull int cultureId, @NonNull int groupId, @NonNull int cultureGrowthStageId, @NonNull int verminGrowthStageId) {
        return productsLocalData.getProductsByCultureGroupGrowStageAndVermin(cultureId, groupId, cultureGrowthStageId, verminGrowthStageId);
    }

    @Override
    public List<Product> getProtsProducts(int cultureId, int verminId, int growthStageId) {
        return productsLocalData.getProtsProducts(cultureId, verminId, growthStageId);
    }

    @Override
    public Features getFeaturesBy(@NonNull Product product) {
        return productsLocalData.getFeaturesBy(product);
    }

    /**
     * Callers must handle a null group, as the annotation declares.
     */
    @Nullable
    @Override
    public ProductGroup getGroupBy(Product product) {
        return productsLocalData.getGroupBy(product);
    }

    /**
     * Returns the product's link rows to cultures, matched on product id only. The Culture behind
     * each link is read through getCulture(), as getProductThatHaveCulture does.
     */
    public List<CultureForProduct> getCultureBy(@NonNull Product product) {
        return SQLite.select().from(CultureForProduct.class).where(CultureForProduct_Table.productId.eq(product.getId())).queryList();
    }

    /**
     * Returns the culture with this primary id, or null when no row has it.
     */
    public Culture getCultureBy(@NonNull int cultureId) {
        return SQLite.select().from(Culture.class).where(Culture_Table.id.eq(cultureId)).querySingle();
    }

    /**
     * Merges the products linked to culture id 1 with those linked to culture id 52 through a
     * HashSet. The result therefore follows no fixed order, and a product in both lists is kept
     * once as far as Product's equals and hashCode treat the two as the same.
     */
    public ArrayList<Product> getForWheatProducts() {
        final List<Product> wheatProducts = getProductThatHaveCulture(new Culture(1));
        final List<Product> forWheatProducts = getProductThatHaveCulture(new Culture(52));
        Set<Product> products = new HashSet<Product>();
        products.addAll(wheatProducts);
        products.addAll(forWheatProducts);
        return new ArrayList<>(products);
    }

    /**
     * Merges the same way as getForWheatProducts, here for culture ids 2 and 13.
     */
    public ArrayList<Product> getForBarleyProducts() {
        final List<Product> barleyProducts = getProductThatHaveCulture(new Culture(2));
        final List<Product> forBarleyProducts = getProductThatHaveCulture(new Culture(13));
        Set<Product> products = new HashSet<Product>();
        products.addAll(barleyProducts);
        products.addAll(forBarleyProducts);
        return new ArrayList<>(products);
    }

    /**
     * Scans every product, inactive ones included because getAll gets false, and runs one link
     * query per product, so the cost grows with the product count. A product is added at its first
     * link whose culture id equals culture.getId(), and the break keeps it from being added twice.
     * Only the argument's id is compared, which is why new Culture(id) is enough as input.
     */
    public List<Product> getProductThatHaveCulture(@NonNull Culture culture) {
        final List<Product> products = getAll(false);
        final List<Product> needProducts = new ArrayList<>();
        for (Product product : products) {
            final List<CultureForProduct> cultureForProducts = getCultureBy(product);
            // Skips a product whose link query returned null; an empty list simply matches
            // nothing.
            if (cultureForProducts == null) continue;
            for (CultureForProduct cultureForProduct : cultureForProducts) {
                if (cultureForProduct.getCulture().getId() == culture.getId()) {
                    needProducts.add(product);
                    break;
                }
            }
        }
        return needProducts;
    }

    /**
     * Builds the culture names offered for search, keeping only cultures that have a picture and
     * that ExceptionCases.isSkipCulture does not exclude. The SQL ORDER BY name gives a first
     * order, but the list returned is in whatever order SorterLanguageIntensive.sort leaves it.
     */
    public List<String> getSortedCultureForSearch() {
        final List<Culture> list = SQLite.select().from(Culture.class).orderBy(Culture_Table.name, true).queryList();
        final List<String> namesList = new ArrayList<>();
        for (Culture culture : list) {
            if (culture.getPicture() != null && !ExceptionCases.isSkipCulture(culture)) {
                namesList.add(culture.getName());
            }
        }
        SorterLanguageIntensive.sort(namesList);
        return namesList;
    }

    /**
     * Builds the active substance names for search, dropping those whose id
     * ExceptionCases.isExceptionCaseForActiveSubstance flags. The final order comes from
     * SorterLanguageIntensive.sort, as in getSortedCultureForSearch.
     */
    public List<String> getSortedActiveSubstanceForSearch() {
        final List<ActiveSubstance> list = SQLite.select().from(ActiveSubstance.class).orderBy(ActiveSubstance_Table.name, true).queryList();
        final List<String> namesList = new ArrayList<>();
        for (ActiveSubstance substance : list) {
            if (!ExceptionCases.isExceptionCaseForActiveSubstance(substance.getId())) {
                namesList.add(substance.getName());
            }
        }
        SorterLanguageIntensive.sort(namesList);
        return namesList;
    }

    /**
     * Builds one flat list of searchable problems: all vermin names, then all pest names, then all
     * disease names. Each block keeps the order its repository sorted it in, and each item is
     * tagged with its Problem.Type, which is the only thing telling apart equal names from
     * different blocks. New repository instances are created on every call.
     */
    public List<Problem> getProblems() {
        final List<Problem> problems = new ArrayList<>();
        VerminRepository verminRepository = new VerminRepository();
        final List<String> vermins = verminRepository.getSortedVerminsForSearch();
        for (String vermin : vermins) {
            problems.add(new Problem(vermin, Problem.Type.VERMIN));
        }

        PestsRepository pestsRepository = new PestsRepository();
        final List<String> pests = pestsRepository.getSortedPestsForSearch();
        for (String vermin : pests) {
            problems.add(new Problem(vermin, Problem.Type.PEST));
        }

        DiseasesRepository diseasesRepository = new DiseasesRepository();
        final List<String> diseases = diseasesRepository.getSortedDiseasesForSearch();
        for (String vermin : diseases) {
            problems.add(new Problem(vermin, Problem.Type.DISEASE));
        }
        return problems;
    }

    /**
     * Holds the filter values for search, one name per category. Each field starts as an empty
     * string, which search reads as no filter for that category. No field may be set to null,
     * because search calls isEmpty on every getter's result.
     */
    public static class ProductSearchParams {
        private String activeSubstances = "";
        private String vermins = "";
        private String diseases = "";
        private String pests = "";
        private String cultures = "";

        public String getActiveSubstances() {
            return activeSubstances;
        }

        public void setActiveSubstances(String activeSubstances) {
            this.activeSubstances = activeSubstances;
        }

        public String getVermins() {
            return vermins;
        }

        public void setVermins(String vermins) {
            this.vermins = vermins;
        }

        public String getDiseases() {
            return diseases;
        }

        public void setDiseases(String diseases) {
            this.diseases = diseases;
        }

        public String getPests() {
            return pests;
        }

        public void setPests(String pests) {
            this.pests = pests;
        }

        public String getCultures() {
            return cultures;
        }

        public void setCultures(String cultures) {
            this.cultures = cultures;
        }

        /**
         * Shows each field in quotes, so an unused filter appears as ''.
         */
        @Override
        public String toString() {
            return "ProductSearchParams{" +
                    "activeSubstances='" + activeSubstances + '\'' +
                    ", vermins='" + vermins + '\'' +
                    ", diseases='" + diseases + '\'' +
                    ", pests='" + pests + '\'' +
                    ", cultures='" + cultures + '\'' +
                    '}';
        }
    }
}
