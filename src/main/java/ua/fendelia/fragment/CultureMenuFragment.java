/*
 * Builds a two-list menu for one Culture passed in the fragment arguments. newInstance stores the
 * culture under KEY_EXTRA_CULTURE. onViewCreated reads it back, titles the toolbar with its name
 * and fills both RecyclerViews. The first list shows actions that exist for this culture, as
 * decided by repository queries: protection schema with calculator, products, and fields. The
 * second list shows harmful-object lists: diseases and pests only when their counts are positive,
 * and weeds always. Each item carries a numeric id, and the click listeners switch on that id to
 * pick a NavigationManager route.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.CommonListAdapter;
import ua.fendelia.data.source.DiseasesRepository;
import ua.fendelia.data.source.GrowStageRepository;
import ua.fendelia.data.source.PestsRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.local.UserSharedPreferencesRepository;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.CommonItem;
import ua.fendelia.model.Culture;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.utils.PoleCulturesIdContract;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class CultureMenuFragment extends BaseFragment {

    private static final String TAG = "CultureDetailFragment";
    /**
     * Written by newInstance and read in onViewCreated; both sides must use this constant.
     */
    public static final String KEY_EXTRA_CULTURE = "key-culture";

    @BindView(R.id.txt_item_common_header)
    TextView header;
    @BindView(R.id.recycle_view_culture_menu)
    RecyclerView menuFirst;
    @BindView(R.id.recycle_view_harmful_object)
    RecyclerView menuSecond;

    private NavigationManager navigationManager;
    private UserSharedPreferencesRepository userSharedPreferencesRepository;
    private Culture argCulture;
    Toolbar toolbar;

    /**
     * Items carry these ids so the click handlers dispatch by id rather than by position, since
     * entries are skipped depending on the culture.
     */
    public static final int ITEM_ID_DISEASES = 0;
    public static final int ITEM_ID_PETS = 1;
    public static final int ITEM_ID_VERMIN = 2;
    public static final int ITEM_ID_COMPLEX_SAFE = 3;
    private static final int ITEM_ID_PRODUCTS_FOR_CULTURE = 5;
    private static final int ITEM_ID_FIELD_FOR_CULTURE = 6;
    private static final int ITEM_ID_CALCULATOR = 7;

    /**
     * onViewCreated reads the culture from the arguments with no null check, so instances must
     * come from here rather than the bare constructor.
     */
    public static CultureMenuFragment newInstance(@NonNull Culture culture) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EXTRA_CULTURE, culture);
        CultureMenuFragment fragment = new CultureMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_culture_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        userSharedPreferencesRepository = new UserSharedPreferencesRepository(getContext());
        // If the arguments lack the culture, this yields null and the getName call below throws.
        argCulture = getArguments().getParcelable(KEY_EXTRA_CULTURE);
        toolbar = getActivity().findViewById(R.id.toolbar_container);
        ((OnChangeToolbar) getActivity()).change(argCulture.getName());
        setupRecycleViews();
    }

    private void setupRecycleViews() {
        menuFirst.setHasFixedSize(true);
        menuSecond.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        menuFirst.setLayoutManager(layoutManager1);
        menuSecond.setLayoutManager(layoutManager2);
        setupAdapters();
        header.setText(R.string.vermin);
    }

    private void setupAdapters() {
        List<CommonItem> items1 = new ArrayList<>();
        // Repositories are created on each call over a local data source; GrowStageRepository is
        // given the product repository to answer the schema question.
        ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        GrowStageRepository growStageRepository = new GrowStageRepository(productRepository);
        ArrayList productsForCulture = new ArrayList<>(productRepository.getProductThatHaveCulture(argCulture));
        // The schema and calculator entries appear together or not at all, both depending only on
        // whether a schema exists.
        if (growStageRepository.isSchemaExist(argCulture)) {
            items1.add(new CommonItem(ITEM_ID_COMPLEX_SAFE, getString(R.string.title_complex_safe), R.drawable.ic_cultures_safe));
            items1.add(new CommonItem(ITEM_ID_CALCULATOR, getString(R.string.calculator_menu_item), R.drawable.ic_menu_calculators));
        }
        // A products entry is added when the culture has at least one product.
        if (productsForCulture.size() > 0) {
            items1.add(new CommonItem(ITEM_ID_PRODUCTS_FOR_CULTURE, getString(R.string.title_products), R.drawable.ic_products));
        }
        // Wheat and barley use their own product lists
        if (argCulture.getId() == 56) {
            // For id 56, a products entry is added whatever the count check above decided, and the
            // list it opens is replaced with the wheat list; if that check also passed, two
            // entries with the same id appear and both open the replaced list.
            items1.add(new CommonItem(ITEM_ID_PRODUCTS_FOR_CULTURE, getString(R.string.title_products), R.drawable.ic_products));
            productsForCulture = productRepository.getForWheatProducts();
        }
        // Same as the id 56 case, using the barley list; the ids differ, so at most one
        // replacement happens.
        if (argCulture.getId() == 57) {
            items1.add(new CommonItem(ITEM_ID_PRODUCTS_FOR_CULTURE, getString(R.string.title_products), R.drawable.ic_products));
            productsForCulture = productRepository.getForBarleyProducts();
        }
        // Cultures in PoleCulturesIdContract's invisible set get no fields entry, the same filter
        // CulturesPoleOnlineListFragment applies to its list.
        if (!PoleCulturesIdContract.containsInInvisibleCultures(argCulture.getId())) {
            items1.add(new CommonItem(ITEM_ID_FIELD_FOR_CULTURE, getString(R.string.title_fields_online), R.drawable.ic_fields_online));
        }
        CommonListAdapter adapter1 = new CommonListAdapter(items1, menuFirst, true, CommonListAdapter.Type.RES, false, true);
        // The lambda needs an effectively final variable, and productsForCulture may be reassigned
        // above, so the final reference is captured through this copy.
        ArrayList finalProductsForCulture = productsForCulture;
        adapter1.setOnCLickItemListener((position, item) -> {
            if (item.getId() == ITEM_ID_COMPLEX_SAFE) {
                navigationManager.goToSchema(argCulture);
            } else if (item.getId() == ITEM_ID_PRODUCTS_FOR_CULTURE) {
                navigationManager.goToProductForCulture(argCulture.getName(), finalProductsForCulture);
            } else if (item.getId() == ITEM_ID_FIELD_FOR_CULTURE) {
                // Passes the culture id and its built picture path, the same pair
                // CulturesPoleOnlineListFragment sends for a culture.
                navigationManager.goToFieldList(argCulture.getId(), ImagePathBuilder.buildCulturePicture(argCulture.getPicture()));
            } else if (item.getId() == ITEM_ID_CALCULATOR) {
                navigationManager.goToCalculator(argCulture.getId());
            }
        });
        menuFirst.setAdapter(adapter1);
        List<CommonItem> items2 = new ArrayList<>();
        DiseasesRepository diseasesRepository = new DiseasesRepository();
        PestsRepository pestsRepository = new PestsRepository();
        // Diseases and pests entries appear only for positive counts; for example, a culture with
        // zero diseases and three pests shows only the pests and weeds entries.
        if (diseasesRepository.countDiseasesFor(argCulture) > 0) {
            items2.add(new CommonItem(ITEM_ID_DISEASES, getString(R.string.title_diseases), R.drawable.ic_diseases));
        }
        if (pestsRepository.countPestsFor(argCulture) > 0) {
            items2.add(new CommonItem(ITEM_ID_PETS, getString(R.string.title_vermin), R.drawable.ic_vermin));
        }
        // This entry is unconditional, so the second list always has at least one item.
        items2.add(new CommonItem(ITEM_ID_VERMIN, getString(R.string.title_weeds), R.drawable.ic_weeds));
        CommonListAdapter adapter2 = new CommonListAdapter(items2, menuSecond, true, CommonListAdapter.Type.RES, false, false);
        adapter2.setOnCLickItemListener((position, item) -> {
            if (item.getId() == ITEM_ID_DISEASES) {
                navigationManager.goToDiseasesList(argCulture);
            } else if (item.getId() == ITEM_ID_PETS) {
                navigationManager.goToPestsList(argCulture);
            } else if (item.getId() == ITEM_ID_VERMIN) {
                navigationManager.goToVerminList(argCulture);
            }
        });
        menuSecond.setAdapter(adapter2);
    }

}
