/*
 * Second calculator step: shows the products for a culture, grouped under headers, and lets the
 * user pick some before moving on to step three. Culture id, area and norm come from the fragment
 * arguments and are read once in onViewCreated. getItems builds the list from ProductRepository,
 * and when the arguments also carry cart models, getItemsFromStepThree marks the matching items
 * selected and restores their values. Select-all and checkout both act on the shared adapter
 * field, which setupRecyclerView must assign before either listener fires. Checkout turns the
 * selected items into cart models and hands them to the navigation manager together with the same
 * area, norm and culture id.
 */
package ua.fendelia.fragment.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.CalculatorProductListAdapter;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CalculatorCartModel;
import ua.fendelia.model.Culture;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.Product;
import ua.fendelia.model.ProductGroup;
import ua.fendelia.model.RatesForCulture;

public class CalculatorStepTwoFragment extends BaseFragment {

    /**
     * Queried synchronously while the list is built, so all lookups happen inside onViewCreated.
     */
    private final ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
    private CalculatorProductListAdapter adapter;
    /**
     * Type values passed to getProtsProducts and to the header constructor to split group 33 into
     * two sub-lists; getHeaderForProts maps them to header titles.
     */
    private final int FUGMICIDES_ID = 0;
    private final int INSECIDS_ID = 1;
    private NavigationManager navigationManager;

    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    @BindView(R.id.cbSelectAll)
    CheckBox cbSelectAll;
    @BindView(R.id.btnCheckout)
    Button btnCheckout;

    /**
     * Argument keys. The mere presence of BUNDLE_CALC_MODELS_KEY decides whether selections are
     * restored.
     */
    private static final String BUNDLE_CULTURE_ID_KEY = "BUNDLE_CULTURE_ID_KEY";
    private static final String BUNDLE_AREA_KEY = "BUNDLE_AREA_KEY";
    private static final String BUNDLE_NORM_KEY = "BUNDLE_NORM_KEY";
    private static final String BUNDLE_CALC_MODELS_KEY = "BUNDLE_CALC_MODELS_KEY";

    /**
     * Stores only the culture's id, and no cart models, so the list opens with nothing restored.
     */
    public static CalculatorStepTwoFragment newInstance(Culture culture, double area, double norm) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CULTURE_ID_KEY, culture.getId());
        args.putDouble(BUNDLE_AREA_KEY, area);
        args.putDouble(BUNDLE_NORM_KEY, norm);
        CalculatorStepTwoFragment fragment = new CalculatorStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the cart models under their own key. Even an empty list makes isFromStepThreeCalc true;
     * in that case nothing matches and nothing is selected.
     */
    public static CalculatorStepTwoFragment newInstance(int cultureId, double area, double norm, ArrayList<CalculatorCartModel> models) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_CULTURE_ID_KEY, cultureId);
        args.putDouble(BUNDLE_AREA_KEY, area);
        args.putDouble(BUNDLE_NORM_KEY, norm);
        args.putParcelableArrayList(BUNDLE_CALC_MODELS_KEY, models);
        CalculatorStepTwoFragment fragment = new CalculatorStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculator_step_two, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a ContainerActivity, otherwise this cast throws ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // With missing arguments, the culture id falls back to -1 and area and norm fall back to
        // 0.
        int cultureId = getCultureIdFromArguments();
        double area = getAreaFromArguments();
        double norm = getNormFromArguments();

        setupRecyclerView(cultureId, area, norm);
        // The lambda reads adapter at click time, which is why setupRecyclerView runs before the
        // listeners are set.
        cbSelectAll.setOnClickListener(v -> adapter.checkAllItems(cbSelectAll.isChecked()));

        btnCheckout.setOnClickListener(v -> {
            // area, norm and cultureId are the values captured above. Per-item changes reach the
            // next step only through each item's toCartModel.
            onCheckout(area, norm, cultureId);
        });
    }

    private boolean isFromStepThreeCalc() {
        Bundle args = getArguments();
        if (args == null) {
            return false;
        }
        // Checks only that the key exists, not what the list contains.
        return args.containsKey(BUNDLE_CALC_MODELS_KEY);
    }

    private ArrayList<CalculatorCartModel> getArrayListOfCalcItems() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(BUNDLE_CALC_MODELS_KEY)) {
            return args.getParcelableArrayList(BUNDLE_CALC_MODELS_KEY);
        }
        // With the key absent, returns a new empty list instead of null.
        return new ArrayList<>();
    }

    private int getCultureIdFromArguments() {
        Bundle args = getArguments();
        int cultureId = -1;
        if (args != null && args.containsKey(BUNDLE_CULTURE_ID_KEY)) {
            cultureId = args.getInt(BUNDLE_CULTURE_ID_KEY);
        }
        return cultureId;
    }

    private double getAreaFromArguments() {
        Bundle args = getArguments();
        double area = 0;
        if (args != null && args.containsKey(BUNDLE_AREA_KEY)) {
            area = args.getDouble(BUNDLE_AREA_KEY);
        }
        return area;
    }

    private double getNormFromArguments() {
        Bundle args = getArguments();
        double norm = 0;
        if (args != null && args.containsKey(BUNDLE_NORM_KEY)) {
            norm = args.getDouble(BUNDLE_NORM_KEY);
        }
        return norm;
    }

    private void onCheckout(double area, double norm, int cultureId) {
        // Only items the adapter reports as selected become cart models. An empty selection still
        // navigates, with an empty list.
        navigationManager.goToStepThreeCalculator(getOrdersList(adapter.getSelectedItems()), area, norm, cultureId);
    }

    private void setupRecyclerView(int cultureId, double area, double norm) {
        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        List<CalculatorProductListAdapter.Recyclable> items;
        // Both paths build the full product list from the repository; the step-three path
        // additionally restores selections.
        if (isFromStepThreeCalc()) {
            items = getItemsFromStepThree(cultureId, area, norm, getArrayListOfCalcItems());
        } else {
            items = getItems(cultureId, area, norm);
        }
        // The adapter decides when to call this callback; the fragment's only response is to
        // uncheck select-all.
        adapter = new CalculatorProductListAdapter(items, () -> {
            cbSelectAll.setChecked(false);
        });
        rvProducts.setAdapter(adapter);
    }

    private String getHeaderForProts(int type) {
        return type == FUGMICIDES_ID ? getString(R.string.product_group_fugnicides) : getString(R.string.product_group_insecids);
    }

    /**
     * Walks the groups in repository order. Each group with products for this culture gets a
     * header followed by one item per product, and each item carries that product's rate for the
     * culture, its packaging list, the group id and the shared area and norm. Example: group A
     * with two products and group B with none give [header A, item, item].
     */
    private List<CalculatorProductListAdapter.Recyclable> getItems(int cultureId, double area, double norm) {
        List<ProductGroup> groups = productRepository.getGroups();
        List<CalculatorProductListAdapter.Recyclable> items = new ArrayList<>();
        for (ProductGroup group : groups) {
            // Group 33 is built separately. Its products are fetched twice, once per type id, and
            // each non-empty half gets its own header with that type.
            if (group.getId() != 33) {
                List<Product> productList = productRepository.getProductByCultureGrowStageAnd(cultureId, group.getId());
                // A group with no products for this culture is skipped entirely, header included.
                if (productList.isEmpty()) {
                    continue;
                }
                items.add(new CalculatorProductListAdapter.CalculatorProductHeader(group));
                for (Product prod : productList) {
                    RatesForCulture rate = productRepository.getRateForProduct(prod.getId(), cultureId);
                    List<Packaging> packages = productRepository.getProductsPackaging(prod.getId());
                    // The flag is true only when getIsComplect() equals 1; any other value gives
                    // false.
                    CalculatorProductListAdapter.Recyclable item = new CalculatorProductListAdapter.CalculatorProductItem(
                            prod,
                            rate,
                            group.getId(),
                            area,
                            packages,
                            norm,
                            prod.getIsComplect() == 1
                    );
                    items.add(item);
                }
            } else {
                // PROTS AS SPECIAL CASE
                List<Product> fugmicidesProducts = productRepository.getProtsProducts(cultureId, FUGMICIDES_ID, 33);
                List<Product> insecidsProducts = productRepository.getProtsProducts(cultureId, INSECIDS_ID, 33);
                // if products for fugmicides exists - add it to list with header
                if (!fugmicidesProducts.isEmpty()) {
                    // Items in both sub-lists keep group id 33; only the header carries the type
                    // id.
                    items.add(new CalculatorProductListAdapter.CalculatorProductHeader(group, FUGMICIDES_ID));
                    for (Product prod : fugmicidesProducts) {
                        RatesForCulture rate = productRepository.getRateForProduct(prod.getId(), cultureId);
                        List<Packaging> packages = productRepository.getProductsPackaging(prod.getId());
                        CalculatorProductListAdapter.Recyclable item = new CalculatorProductListAdapter.CalculatorProductItem(
                                prod,
                                rate,
                                group.getId(),
                                area,
                                packages,
                                norm,
                                prod.getIsComplect() == 1
                        );
                        items.add(item);
                    }
                }
                // if products for insecids exists - add it to list with header
                if (!insecidsProducts.isEmpty()) {
                    items.add(new CalculatorProductListAdapter.CalculatorProductHeader(group, INSECIDS_ID));
                    for (Product prod : insecidsProducts) {
                        RatesForCulture rate = productRepository.getRateForProduct(prod.getId(), cultureId);
                        List<Packaging> packages = productRepository.getProductsPackaging(prod.getId());
                        CalculatorProductListAdapter.Recyclable item = new CalculatorProductListAdapter.CalculatorProductItem(
                                prod,
                                rate,
                                group.getId(),
                                area,
                                packages,
                                norm,
                                prod.getIsComplect() == 1
                        );
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Rebuilds the list from the repository instead of from calcList and matches items by product
     * id. A passed model whose product is no longer offered for this culture is therefore dropped.
     */
    private List<CalculatorProductListAdapter.Recyclable> getItemsFromStepThree(int cultureId, double area, double norm, ArrayList<CalculatorCartModel> calcList) {
        List<CalculatorProductListAdapter.Recyclable> list = getItems(cultureId, area, norm);
        for (CalculatorProductListAdapter.Recyclable item : list) {
            if (item instanceof CalculatorProductListAdapter.CalculatorProductItem) {
                CalculatorProductListAdapter.CalculatorProductItem casted = (CalculatorProductListAdapter.CalculatorProductItem) item;
                for (CalculatorCartModel calculatorCartModel : calcList) {
                    // Every item is compared with every model. If several models share a product
                    // id, the last one's liters, area and norm win. A product listed under both
                    // group-33 sub-lists has both of its items restored from the same model.
                    if (casted.getProduct().getId() == calculatorCartModel.getProduct().getId()) {
                        casted.setSelected(true);
                        casted.setFirstStart(false);
                        casted.setLiters(calculatorCartModel.getLiters());
                        casted.setArea(calculatorCartModel.getArea());
                        casted.setNorm(calculatorCartModel.getNorm());
                    }
                }
            }
        }
        return list;
    }

    private ArrayList<CalculatorCartModel> getOrdersList(List<CalculatorProductListAdapter.CalculatorProductItem> list) {
        // Keeps the order in which the adapter returns the selected items.
        ArrayList<CalculatorCartModel> result = new ArrayList<>();
        for (CalculatorProductListAdapter.CalculatorProductItem item : list) {
            result.add(item.toCartModel());
        }
        return result;
    }
}
