/*
 * Shows one product's detail page from a product passed as a fragment argument. It fills the
 * header, price, description, picture, expandable info sections, crop-treatment recommendations
 * and a two-column grid of cultures, all read from local repositories. Once the views are bound,
 * onViewCreated reads the argument, creates the product repository and then runs the fill steps in
 * order; most of them depend on that repository and the resolved group color. Click handlers
 * toggle favorites and the cart and redraw their icons from manager state. onStart tints the
 * shared toolbar and status bar, and onStop puts them back.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.CommonListAdapter;
import ua.fendelia.view.RecyclerItemClickListener;
import ua.fendelia.data.source.CultureRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.TechnologyCropRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.local.TechnologyCropLocalDataSourceImp;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.exceptioncase.ExceptionCases;
import ua.fendelia.manager.FavoritesManager;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.manager.OrderManager;
import ua.fendelia.model.ActiveSubstanceForProduct;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.model.CultureForCropProcessing;
import ua.fendelia.model.CultureForProduct;
import ua.fendelia.model.DescriptionForCropProcessing;
import ua.fendelia.model.Features;
import ua.fendelia.model.OptionDescription;
import ua.fendelia.model.OrderItem;
import ua.fendelia.model.Packaging;
import ua.fendelia.model.PackagingForProduct;
import ua.fendelia.model.PreparativeFormForProduct;
import ua.fendelia.model.Product;
import ua.fendelia.model.TechnologyCropProcessing;
import ua.fendelia.model.VerminForCropProcessing;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.Formatter;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.utils.IntentUtils;
import ua.fendelia.utils.StatusBarColorChanger;
import ua.fendelia.utils.StringUtils;
import ua.fendelia.view.ExpandableViewHeader;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

/**
 * Needs a host activity that is a ContainerActivity and also implements OnChangeToolbar, because
 * onViewCreated casts getActivity() to both types.
 */
public class ProductDetailFragment extends BaseFragment {

    private static final String TAG = "ProductPageFragment";

    /**
     * Argument key that start() writes the product under and onViewCreated reads it back from.
     */
    public static final String KEY_EXTRA_PRODUCT = "KEY_EXTRA_PRODUCT";

    @BindView(R.id.recycle_view_grid_cultures)
    RecyclerView recyclerView;

    @BindView(R.id.txt_product_long_description)
    HtmlTextView txtLongDescription;

    @BindView(R.id.img_product_page)
    ImageView image;

    @BindView(R.id.ll_product_options)
    LinearLayout llProductOptions;

    @BindView(R.id.fab_menu_item_favorite)
    FloatingActionButton fabFavorite;

    @BindView(R.id.product_name)
    TextView tvProductName;

    @BindView(R.id.price_for_liter)
    TextView tvPriceForLiter;

    @BindView(R.id.tvPriceForLiterTitle)
    TextView tvPriceForLiterTitle;

    @BindView(R.id.iv_fav)
    ImageView favIcon;

    @BindView(R.id.add_to_fav_btn)
    LinearLayout addToFav;

    @BindView(R.id.add_to_cart_btn)
    LinearLayout addToCart;

    @BindView(R.id.video_btn)
    Button videoBtn;

    @BindView(R.id.ivBtnCartImg)
    ImageView ivBtnCartImg;

    /**
     * Stays null when the argument holds no product, in which case onViewCreated fills and wires
     * nothing.
     */
    private Product product;
    /**
     * Resolved color int, not a resource id, used for the recommendation header and each culture
     * title.
     */
    private int productColor;
    private NavigationManager navigationManager;
    /**
     * This toolbar belongs to the host activity and is shared with other screens, so onStop resets
     * its background.
     */
    Toolbar toolbar;

    /**
     * Created only in onViewCreated when a product is present; every fill method below reads from
     * it.
     */
    private ProductRepository repository;

    private UserSharedPreferencesRepository userSharedPreferencesRepository;

    /**
     * Factory that stores the product in the argument bundle, so the fragment can read it again
     * after the system recreates it.
     */
    public static ProductDetailFragment start(Product product) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_EXTRA_PRODUCT, product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding happens here so that every @BindView field and @OnClick handler is set before
        // onViewCreated touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_container);
        product = getArguments().getParcelable(KEY_EXTRA_PRODUCT);
        ContainerActivity activity = (ContainerActivity) getActivity();
        navigationManager = activity.getNavigationManager();
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());


        // Everything in this block needs a product, since each fill step reads its id, name or
        // price.
        if (product != null) {
            // The repository must be set before productColor and the fill calls below, because all
            // of them query it.
            repository = new ProductRepository(new ProductsLocalDataSourceImp());
            // Maps the product's group to a color resource through the contract, then resolves it
            // to an int for direct use on text views.
            productColor = ContextCompat.getColor(getContext(), ProductGroupColorContract.getColor(repository.getGroupBy(product)));
            ((OnChangeToolbar) getActivity()).change(product.getName());
            addProductName();
            addProductPrice();
            addLongDescription();
            addPicture();
            addCommonInfo();
            addTechnologyCropProcessing();
            setupRecycleView();
            // Sets the cart icon from current cart state before the click listener exists, so the
            // first frame shows the right add or remove icon.
            initCartImageButton();
            // Both favorite controls show the same saved state, so they are set from one lookup
            // and kept in step by onFavoriteClick.
            boolean isFavorite = FavoritesManager.isSaved(product);
            fabFavorite.setImageResource(isFavorite ? R.drawable.ic_star_filled_1 : R.drawable.ic_star_out_filled_1);
            favIcon.setImageResource(isFavorite ? R.drawable.ic_favorites_full : R.drawable.ic_favorites);
            addToFav.setOnClickListener(v -> onFavButtonClicked());
            // Toggles on the current cart state and then redraws the icon, so repeated taps
            // alternate between adding and removing.
            addToCart.setOnClickListener(v -> {
                if (isAddedToCart()) {
                    onRemoveFromCart();
                } else {
                    onAddToCart();
                }
                initCartImageButton();
            });
            videoBtn.setOnClickListener(v -> navigationManager.goToVideoCatalog(product.getName(), (product.getId() * 141), product.getId(), null, null, true, false));
        }
    }

    /**
     * Drops the last character of units with two or more characters, so "abc" becomes "ab"; a
     * one-character or empty unit is returned unchanged, and a null unit would throw.
     */
    private String getFormattedPackagingUnit(String unitName) {
        if (unitName.length() >= 2) {
            return unitName.substring(0, unitName.length() - 1);
        }
        return unitName;
    }

    private void addProductName() {
        tvProductName.setText(product.getName());
    }

    private void addProductPrice() {
        // Uses the first packaging entry only; an empty packaging list makes get(0) throw
        // IndexOutOfBoundsException.
        Packaging packaging = repository.getProductsPackaging(product.getId()).get(0);
        tvPriceForLiterTitle.setText(getString(R.string.text_for_one_liter, getFormattedPackagingUnit(packaging.getUnitName())));
        // The price is formatted with two decimal places before it goes into the string resource,
        // so a price of 12.5 is shown as "12.50" in that resource's text.
        tvPriceForLiter.setText(getString(R.string.text_amount_with_pdv, StringUtils.getDoubleFormattedString(2, product.getPrice())));
    }

    private void onFavButtonClicked() {
        onFavoriteClick();
    }

    private void onAddToCart() {
        // Always adds quantity 1 of the first packaging at the product's own price; the packaging
        // id is narrowed to int for OrderItem.
        List<Packaging> productsPackaging = new ProductRepository(new ProductsLocalDataSourceImp()).getProductsPackaging(product.getId());
        OrderItem orderItem = new OrderItem(product.getId(), (int) productsPackaging.get(0).getId(), 1, product.getPrice());
        List<OrderItem> orderItems = new ArrayList<>();
        orderItems.add(orderItem);
        // Passed as a one-item list because OrderManager saves or updates in batches.
        OrderManager.saveOrUpdate(orderItems);
        Toast.makeText(getContext(), R.string.product_added_to_cart, Toast.LENGTH_SHORT).show();
    }

    private void onRemoveFromCart() {
        // Removes by product id, so every cart line for this product is deleted whatever its
        // packaging.
        OrderManager.deleteWithId(product.getId());
        Toast.makeText(getContext(), R.string.product_removed_from_cart, Toast.LENGTH_SHORT).show();
    }

    private boolean isAddedToCart() {
        return OrderManager.isProductInCart(product.getId());
    }

    /**
     * Reads cart state fresh each time rather than caching it, so the icon matches OrderManager
     * after each toggle.
     */
    private void initCartImageButton() {
        if (isAddedToCart()) {
            ivBtnCartImg.setImageResource(R.drawable.ic_remove_circle);
        } else {
            ivBtnCartImg.setImageResource(R.drawable.ic_add_circle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tinting in onStart, and resetting in onStop, means the color is reapplied each time the
        // page returns to the foreground after another screen changed it.
        setColor();
    }

    private void setColor() {
        int color = ProductGroupColorContract.getColor(repository.getGroupBy(product));
        toolbar.setBackgroundColor(color);
        StatusBarColorChanger.change(getActivity(), color);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the shared toolbar and status bar so the next screen does not inherit the
        // product group color.
        toolbar.setDefaultBackgroundColor();
        StatusBarColorChanger.change(getActivity(), R.color.colorPrimaryDark);
    }

    @OnClick(R.id.fab_menu_item_contacts)
    public void onContactsClick() {
        navigationManager.goToContactsAndDistributors();
    }

    @OnClick(R.id.fab_menu_item_distributors)
    public void onDistributorsClick() {
        navigationManager.goToListOfDistributors();
    }

    /**
     * Reached from the floating-menu item and from the add-to-favorites row, and updates both
     * icons in either case.
     */
    @OnClick(R.id.fab_menu_item_favorite)
    public void onFavoriteClick() {
        if (product != null) {
            if (FavoritesManager.isSaved(product)) {
                FavoritesManager.delete(product);
                fabFavorite.setImageResource(R.drawable.ic_star_out_filled_1);
                favIcon.setImageResource(R.drawable.ic_favorites);
            } else {
                FavoritesManager.save(product);
                fabFavorite.setImageResource(R.drawable.ic_star_filled_1);
                favIcon.setImageResource(R.drawable.ic_favorites_full);
            }
        }
    }

    @OnClick(R.id.fab_menu_item_share)
    public void onShareClick() {
        // Shares the product's additional-information link as plain text.
        IntentUtils.shareText(getContext(), product.getAdditionalInformationLink());
    }

    /**
     * Builds one recommendation block per culture of each treatment technology; the section header
     * is added only when at least one technology exists, and a null list adds nothing.
     */
    private void addTechnologyCropProcessing() {
        TechnologyCropRepository repository = new TechnologyCropRepository(new TechnologyCropLocalDataSourceImp());
        List<TechnologyCropProcessing> technologyCropProcessings = repository.getTechnologyBy(product);
        if (technologyCropProcessings == null) {
            return;
        }
        if (technologyCropProcessings.size() != 0) {
            addHeader();
        }
        for (TechnologyCropProcessing technology : technologyCropProcessings) {
            List<CultureForCropProcessing> cultureForCropProcessings = repository.getCulturesBy(technology);
            for (CultureForCropProcessing cultureForCropProcessing : cultureForCropProcessings) {
                LinearLayout linearLayout = addRecommendationRoot(cultureForCropProcessing.getCulture().getName(), productColor);
                // The pest list belongs to the technology, so every culture under one technology
                // shows the same spectrum of action and the same pest notes.
                List<VerminForCropProcessing> verminForCropProcessings = repository.getVerminsBy(technology);
                addRecommendationItem(linearLayout, getString(R.string.title_spectrum_of_action), Formatter.formatVermin(verminForCropProcessings));
                // The consumption-norm title depends on the product's active-for-norms value and
                // on the technology, so two technologies of one product can get different titles.
                addRecommendationItem(linearLayout, Formatter.formatConsumptionNormTitle(getContext(), product.getActiveForNorms(), technology), Formatter.formatConsumptionNorm(technology));
                DescriptionForCropProcessing performMethods = repository.getPerformMethodsBy(technology);
                if (performMethods != null) {
                    addRecommendationItem(linearLayout, getString(R.string.title_perform_methods), performMethods.getPerformMethods().getName());
                }
                // Multiplicity is shown only when both the last-treatment term and the maximum
                // count are set.
                if (technology.getLastTreatmentTerm() != null && technology.getMaxTreatmentCount() != null) {
                    addRecommendationItem(linearLayout, getString(R.string.title_multiplicity_treatment), Formatter.formatMultiplicityTreatment(technology));
                }
                if (technology.getFeatures() != null) {
                    addRecommendationNote(linearLayout, technology.getFeatures().getName());
                }
                // Pest notes get a "*" prefix, while the technology note above is shown without
                // one.
                for (VerminForCropProcessing verminForCropProcessing : verminForCropProcessings) {
                    if (verminForCropProcessing.getFeatures() != null) {
                        addRecommendationNote(linearLayout, "*" + verminForCropProcessing.getFeatures().getName());
                    }
                }
                Features features = cultureForCropProcessing.getCulture().getFeatures();
                if (features != null) {
                    addRecommendationNote(linearLayout, "*" + features.getName());
                }
            }
        }
    }

    /**
     * The common-info section lists active substances (only when there are any), then preparative
     * forms and packaging, and is added expanded; each option with a non-empty description then
     * gets its own section, added collapsed.
     */
    private void addCommonInfo() {
        int productId = product.getId();
        int color = ProductGroupColorContract.getColor(repository.getGroupBy(product));
        List<PackagingForProduct> packagingForProducts = repository.getPackagingForProducts(productId);
        List<ActiveSubstanceForProduct> activeSubstanceForProducts = repository.getActiveSubstanceForProducts(productId);
        List<OptionDescription> optionDescriptions = repository.getOptionDescriptions(productId);
        List<PreparativeFormForProduct> preparativeFormForProducts = repository.getPreparativeFormForProducts(productId);
        StringBuilder builder = new StringBuilder();
        if (activeSubstanceForProducts != null && !activeSubstanceForProducts.isEmpty()) {
            builder
                    .append(getString(R.string.header_active_substance))
                    .append(Formatter.formatActiveSubstances(activeSubstanceForProducts))
                    .append(getString(R.string.new_rows));
        }
        builder
                .append(getString(R.string.header_preparative_form))
                .append(Formatter.formatPreparativeForms(preparativeFormForProducts))
                .append(getString(R.string.new_rows))
                .append(getString(R.string.header_packaging))
                .append(Formatter.formatPackaging(packagingForProducts))
                .append(getString(R.string.new_rows));
        addExpandableLayout(getString(R.string.title_common_info), builder.toString(), color, true);
        for (OptionDescription item : optionDescriptions) {
            // Options with an empty description are skipped so no empty sections appear.
            if (!item.getDescription().isEmpty()) {
                addExpandableLayout(item.getProductOption().getName(), item.getDescription(), color, false);
            }
        }
    }

    private void addPicture() {
        String productPicture = product.getPicture();
        // No request is made for a null or empty picture name, so the image view keeps its layout
        // default.
        if (productPicture != null && !productPicture.isEmpty()) {
            Picasso.with(getContext()).load(ImagePathBuilder.bulidProductPicture(product.getPicture())).into(image);
        }
    }

    private void addLongDescription() {
        Features features = repository.getFeaturesBy(product);
        // The product's group feature, when present, is appended after a blank gap as a "*"
        // footnote; without one only the gap is appended.
        txtLongDescription.setHtml(product.getLongDescription() + getString(R.string.new_rows) + (features != null ? "*" + features.getName() : ""));
    }

    private void addHeader() {
        // Inflated without a parent and added to the options container, so it sits before the
        // culture blocks added later in the same loop.
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.header_recommendations_for_use, null);
        ((TextView) root.findViewById(R.id.txt_header)).setTextColor(productColor);
        llProductOptions.addView(root);
    }

    private LinearLayout addRecommendationRoot(String text, int color) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_recommendations_root, null);
        ((TextView) root.findViewById(R.id.txt_recommendations_culture)).setText(text);
        ((TextView) root.findViewById(R.id.txt_recommendations_culture)).setTextColor(color);
        llProductOptions.addView(root);
        // The returned root becomes the container for that culture's items and notes, so the
        // layout's root must be a LinearLayout.
        return (LinearLayout) root;
    }

    private void addRecommendationItem(LinearLayout linearLayout, String title, String description) {
        // Skips null, empty and "-" descriptions (surrounding spaces ignored), so a row of " - "
        // is not shown.
        if (description != null && !description.isEmpty() && !description.trim().equals("-")) {
            View root = LayoutInflater.from(getContext()).inflate(R.layout.item_recommendations_item, null);
            ((TextView) root.findViewById(R.id.txt_recommendations_name)).setText(title);
            ((HtmlTextView) root.findViewById(R.id.txt_recommendations_description)).setHtml(description);
            linearLayout.addView(root);
        }
    }

    private void addRecommendationNote(LinearLayout linearLayout, String note) {
        // A null note would throw here; callers pass only the names of non-null features.
        if (note.isEmpty()) {
            return;
        }
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_recommendations_note, null);
        ((TextView) root.findViewById(R.id.txt_recommendations_note)).setText(note);
        linearLayout.addView(root);
    }

    private void addExpandableLayout(String title, String description, @ColorRes int color, boolean expand) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_product_option, null);
        ExpandableViewHeader header = (ExpandableViewHeader) root.findViewById(R.id.item_product_detail_header);
        header.setText(title);
        header.setColorText(color);
        header.setExpandableViewId(R.id.item_product_detail_expandable_layout);
        // Sections not meant to start expanded get one simulated header click, which toggles them
        // from their inflated state.
        if (!expand) {
            header.performClick();
        }
        ((HtmlTextView) root.findViewById(R.id.txt_product_option)).setHtml(description.replace("<sup>®</sup>", "®"));
        llProductOptions.addView(root);
    }

    private void setupRecycleView() {
        recyclerView.setHasFixedSize(true);
        // Cultures are shown two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        List<CommonItem> commonList = new ArrayList<>();
        List<CultureForProduct> cultures = repository.getCultureBy(product);
        if (cultures != null) {
            for (CultureForProduct culture : cultures) {
                Culture cultureForProduct = culture.getCulture();
                commonList.add(new CommonItem(cultureForProduct.getId(), cultureForProduct.getName(), ImagePathBuilder.buildCulturePicture(cultureForProduct.getPicture())));
            }
        }
        // Built before the touch listener because the listener looks up the tapped item through
        // this adapter.
        CommonListAdapter commonListAdapter = new CommonListAdapter(commonList, recyclerView, false, CommonListAdapter.Type.PATH, false, false);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            Culture culture;
            // The culture is loaded by the tapped item's id, passed through an exception-case
            // mapping, then resolved again through the product repository.
            culture = new CultureRepository().getBy(commonListAdapter.getItem(position).getId());
            culture = repository.getCultureBy(ExceptionCases.getExceptionCaseForProductRedirect(culture));
            // Navigation happens only when that last lookup returns a culture.
            if (culture != null) {
                navigationManager.goToCultureDetail(culture);
            }
        }));
        recyclerView.setAdapter(commonListAdapter);
    }
}
