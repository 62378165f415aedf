/*
 * Shows a product search screen with three criteria (active substance, problem and culture), each
 * entered by typing into an autocomplete field or by picking from a sliding panel list, and then
 * runs a repository search. A pick is stored in one of the parameter fields and shown as a chip
 * that takes its text field's place; the remove buttons set the field to an empty string and show
 * the text field again. The panel is filled by loadItemsWith, which returns one of the lists built
 * once in setupSearchItemsForPanel and records the chosen type, so the adapter's pick callback
 * knows which field to write. Both the screen and the panel start pushed down and slide in and out
 * with view animations. onSearchClick merges chips and typed text into search params and either
 * navigates to the results or shows a toast.
 */
package ua.fendelia.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.SearchAdapter;
import ua.fendelia.data.source.DiseasesRepository;
import ua.fendelia.data.source.PestsRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.VerminRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Problem;
import ua.fendelia.model.Product;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.view.GroupView;
import ua.fendelia.view.expandablelayout.util.FastOutSlowInInterpolator;

/**
 * Registers itself with the host's NavigationManager in onViewCreated so that onBack is called on
 * it; the host must be a ContainerActivity, or the cast there throws ClassCastException.
 */
public class SearchFragment extends BaseFragment implements NavigationManager.OnAllowBackPressedListener {

    private static final String KEY_ARG_BACKGROUND = "key-extra-blur-background";
    private static final String TAG = "SearchFragment";
    /**
     * Argument key under which newInstance packs the product list into the fragment's arguments.
     */
    public static final String KEY_ARG_PRODUCTS = "key-extra-products";
    @BindView(R.id.et_active_substance_chip)
    AutoCompleteTextView etActiveSubstances;
    @BindView(R.id.et_problem)
    AutoCompleteTextView etProblem;
    @BindView(R.id.txt_active_substance_chip)
    TextView txtActiveSubstanceChip;
    @BindView(R.id.txt_problem_chip)
    TextView txtProblemChip;
    @BindView(R.id.txt_culture_chip)
    TextView txtCultureChip;
    @BindView(R.id.et_culture)
    AutoCompleteTextView etCultures;
    @BindView(R.id.rl_search_root)
    RelativeLayout searchRoot;
    @BindView(R.id.ll_search_params_header)
    LinearLayout llHeader;
    @BindView(R.id.img_background_search)
    ImageView imgBlurBackground;
    @BindView(R.id.rl_search_layout_params)
    RelativeLayout rlSearchParamsRoot;
    @BindView(R.id.txt_search_layout_title)
    TextView txtSearchParamsTitle;
    @BindView(R.id.rv_search_layout_params)
    RecyclerView rvParams;
    @BindView(R.id.group_view_problems)
    GroupView groupViewProblems;

    private NavigationManager navigationManager;

    /**
     * Panel rows for each criterion, filled once by setupSearchItemsForPanel and handed by
     * reference to the adapter through loadItemsWith.
     */
    private List<SearchAdapter.Parameter> activeSubstanceSearchItems;

    private List<SearchAdapter.Parameter> verminsSearchItems;

    private List<SearchAdapter.Parameter> diseasesSearchItems;

    private List<SearchAdapter.Parameter> pestsSearchItems;

    private List<SearchAdapter.Parameter> cultureSearchItems;

    /**
     * Chosen names per criterion. Null means nothing was ever chosen, and an empty string means a
     * chip was removed; onResume and onSearchClick treat both as unset.
     */
    private String parameterVermin;
    private String parameterDisease;
    private String parameterPest;
    private String parameterCulture;
    private String parameterActiveSubstance;

    private SearchAdapter paramsAdapter;
    /**
     * Set by loadItemsWith each time the panel is filled, so the adapter callback routes a pick to
     * the right criterion; it stays null until the panel is first filled.
     */
    private SearchType lastSelectedType;
    /**
     * Changed only by group clicks in the problem panel; with this default, a problem pick made
     * before any group click is stored as a vermin.
     */
    private SearchSubtype lastSelectedSubType = SearchSubtype.VERMINS;
    private ProductRepository productRepository;

    private enum SearchType {
        ACTIVE_SUBSTANCE,
        PROBLEM,
        CULTURE
    }

    private enum SearchSubtype {
        VERMINS,
        DISEASES,
        PESTS
    }

    public static SearchFragment newInstance(ArrayList<Product> parcelable) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ARG_PRODUCTS, parcelable);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        // Binds every @BindView field and @OnClick method to views in the inflated layout; the
        // fields stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Casts the host to ContainerActivity and registers this fragment so the navigation
        // manager can call onBack.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        navigationManager.setListener(this);

        // The repository must exist before the setup calls below, which all read from it.
        productRepository = new ProductRepository(new ProductsLocalDataSourceImp());

        // Creates paramsAdapter, which the group click listener below and every panel fill rely
        // on.
        setupSearchParamsRecycleView();

        // Ids 1, 2 and 3 are the values the click listener maps to vermins, diseases and pests.
        List<GroupView.Group> groups = new ArrayList<>();
        groups.add(new GroupView.Group(1, "Бур'яни", ContextCompat.getColor(getContext(), R.color.red)));
        groups.add(new GroupView.Group(2, "Хвороби", ContextCompat.getColor(getContext(), R.color.colorGroupGreen)));
        groups.add(new GroupView.Group(3, "Шкідники", ContextCompat.getColor(getContext(), R.color.colorGroupBlue)));

        groupViewProblems.setData(groups);
        // A group click refills the panel with that subtype's list and remembers the subtype. For
        // example, id 3 shows pestsSearchItems, and a later pick from it is stored in
        // parameterPest. Ids other than 1 to 3 are ignored.
        groupViewProblems.setOnGroupClickListener((id) -> {
            if (id == 1) {
                paramsAdapter.update(loadItemsWith(SearchType.PROBLEM, SearchSubtype.VERMINS));
                lastSelectedSubType = SearchSubtype.VERMINS;
            } else if (id == 2) {
                paramsAdapter.update(loadItemsWith(SearchType.PROBLEM, SearchSubtype.DISEASES));
                lastSelectedSubType = SearchSubtype.DISEASES;
            } else if (id == 3) {
                paramsAdapter.update(loadItemsWith(SearchType.PROBLEM, SearchSubtype.PESTS));
                lastSelectedSubType = SearchSubtype.PESTS;
            }
        });

        // Both layers start 2000 pixels below their place; onResume slides the screen up, and a
        // header click slides the panel up.
        rlSearchParamsRoot.setTranslationY(2000);
        searchRoot.setTranslationY(2000);

        setupFieldCulture();
        setupFieldActiveSubstance();
        setupFieldProblem();

        // Builds all five panel lists now, so opening the panel or switching groups later does no
        // repository work.
        setupSearchItemsForPanel();
        blur();
    }

    /**
     * Blurs the bitmap held in BlurUtil.background into the background image; when no bitmap is
     * held, the image is left as it is.
     */
    private void blur() {
        Bitmap background = BlurUtil.background;
        if (background != null) {
            BlurUtil.blur(getContext(), background, imgBlurBackground);
        }
    }

    /**
     * Runs once per view creation, and loadItemsWith reuses these lists, so repository data that
     * changes afterwards does not reach the panel until the view is created again.
     */
    private void setupSearchItemsForPanel() {
        activeSubstanceSearchItems = loadActiveSubstanceItems();
        verminsSearchItems = loadVerminItems();
        diseasesSearchItems = loadDiseases();
        pestsSearchItems = loadPests();
        cultureSearchItems = loadCulture();
    }

    /**
     * Wraps each sorted active-substance string in a Parameter and keeps the repository's order.
     * The culture, vermin, pest and disease loaders below follow the same pattern; the last three
     * create a new repository on each call.
     */
    public List<SearchAdapter.Parameter> loadActiveSubstanceItems() {
        List<String> items = productRepository.getSortedActiveSubstanceForSearch();
        List<SearchAdapter.Parameter> result = new ArrayList<>();
        for (String s : items) {
            result.add(new SearchAdapter.Parameter(s));
        }
        return result;
    }

    public List<SearchAdapter.Parameter> loadVerminItems() {
        VerminRepository verminRepository = new VerminRepository();
        List<String> items = verminRepository.getSortedVerminsForSearch();
        List<SearchAdapter.Parameter> result = new ArrayList<>();
        for (String s : items) {
            result.add(new SearchAdapter.Parameter(s));
        }
        return result;
    }

    public List<SearchAdapter.Parameter> loadCulture() {
        List<String> items = productRepository.getSortedCultureForSearch();
        List<SearchAdapter.Parameter> result = new ArrayList<>();
        for (String s : items) {
            result.add(new SearchAdapter.Parameter(s));
        }
        return result;
    }

    public List<SearchAdapter.Parameter> loadPests() {
        PestsRepository pestsRepository = new PestsRepository();
        List<String> items = pestsRepository.getSortedPestsForSearch();
        List<SearchAdapter.Parameter> result = new ArrayList<>();
        for (String s : items) {
            result.add(new SearchAdapter.Parameter(s));
        }
        return result;
    }

    public List<SearchAdapter.Parameter> loadDiseases() {
        DiseasesRepository diseasesRepository = new DiseasesRepository();
        List<String> items = diseasesRepository.getSortedDiseasesForSearch();
        List<SearchAdapter.Parameter> result = new ArrayList<>();
        for (String s : items) {
            result.add(new SearchAdapter.Parameter(s));
        }
        return result;
    }

    private void setupFieldProblem() {
        // The dropdown holds Problem objects of every type, so getView is overridden to show each
        // item's name in the row's text view.
        ArrayAdapter<Problem> adapter = new ArrayAdapter<Problem>(getContext(), R.layout.item_dropdown_list, productRepository.getProblems()) {

            @NonNull
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                Problem item = getItem(position);

                // Reuses a recycled row when one is given and inflates a new one only when
                // convertView is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dropdown_list, parent, false);
                }

                TextView textView = convertView.findViewById(R.id.text1);
                textView.setText(item.getName());

                return convertView;
            }
        };

        etProblem.setAdapter(adapter);
        // A dropdown pick shows the problem chip and stores the name only in the field that
        // matches the problem's type; the other two problem fields keep whatever they held.
        etProblem.setOnItemClickListener((parent, listItem, position, id) -> {
            Problem item = (Problem) parent.getItemAtPosition(position);
            setProblemChip(item.getName());

            if (item.getType() == Problem.Type.VERMIN) {
                parameterVermin = item.getName();
            } else if (item.getType() == Problem.Type.DISEASE) {
                parameterDisease = item.getName();
            } else if (item.getType() == Problem.Type.PEST) {
                parameterPest = item.getName();
            }
        });

        // The chip starts hidden, so only the text field shows until a choice is made.
        txtProblemChip.setVisibility(View.INVISIBLE);
    }

    private void setupFieldCulture() {
        // Uses the same sorted culture strings as the panel list, fetched by a second repository
        // call.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, productRepository.getSortedCultureForSearch());
        etCultures.setAdapter(adapter);
        // A dropdown pick only switches to the chip; parameterCulture is not set here, so
        // onSearchClick reads this choice from the field's text, which the dropdown fills in.
        etCultures.setOnItemClickListener((parent, listItem, position, id) -> {
            String itemAtPosition = (String) parent.getItemAtPosition(position);
            setCultureChip(itemAtPosition);
        });

        txtCultureChip.setVisibility(View.INVISIBLE);
    }

    private void setupFieldActiveSubstance() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, productRepository.getSortedActiveSubstanceForSearch());
        etActiveSubstances.setAdapter(adapter);
        // As with cultures, parameterActiveSubstance is not set by this pick, and the search takes
        // the value from the field's text.
        etActiveSubstances.setOnItemClickListener((parent, listItem, position, id) -> {
            String itemAtPosition = (String) parent.getItemAtPosition(position);
            setActiveSubstanceChip(itemAtPosition);
        });

        txtActiveSubstanceChip.setVisibility(View.INVISIBLE);
    }

    private void setupSearchParamsRecycleView() {
        // Declares that the list's own size does not depend on the adapter's contents, so updates
        // do not make it re-measure itself.
        rvParams.setHasFixedSize(true);
        rvParams.setLayoutManager(new LinearLayoutManager(getContext()));
        paramsAdapter = new SearchAdapter(new ArrayList<>(), rvParams);
        // A tapped row first slides the panel away and is then routed by lastSelectedType, which
        // the latest loadItemsWith call has set.
        paramsAdapter.setListener(item -> {
            onCloseSearchParamsLayoutClick();
            setParameterToChip(lastSelectedType, item.getName());
        });
        rvParams.setAdapter(paramsAdapter);
    }

    /**
     * Stores the name in the field for the given criterion and shows it as a chip. For PROBLEM,
     * the subtype from the last group click decides which of the three problem fields gets it. A
     * null type matches no branch and changes nothing.
     */
    private void setParameterToChip(SearchType type, String name) {
        if (type == SearchType.ACTIVE_SUBSTANCE) {
            parameterActiveSubstance = name;
            setActiveSubstanceChip(name);
        } else if (type == SearchType.PROBLEM) {
            if (lastSelectedSubType == SearchSubtype.VERMINS) {
                parameterVermin = name;
            } else if (lastSelectedSubType == SearchSubtype.PESTS) {
                parameterPest = name;
            } else if (lastSelectedSubType == SearchSubtype.DISEASES) {
                parameterDisease = name;
            }
            setProblemChip(name);
        } else if (type == SearchType.CULTURE) {
            parameterCulture = name;
            setCultureChip(name);
        }
    }

    /**
     * Hides the text field in favour of the chip; INVISIBLE rather than GONE keeps the field's
     * space in the layout, so the chip can sit in its place.
     */
    private void setActiveSubstanceChip(String name) {
        etActiveSubstances.setVisibility(View.INVISIBLE);
        etActiveSubstances.setVisibility(View.INVISIBLE);
        txtActiveSubstanceChip.setVisibility(View.VISIBLE);
        txtActiveSubstanceChip.setText(name);
    }

    private void setCultureChip(String name) {
        etCultures.setVisibility(View.INVISIBLE);
        etCultures.setVisibility(View.INVISIBLE);
        txtCultureChip.setVisibility(View.VISIBLE);
        txtCultureChip.setText(name);
    }

    /**
     * All three problem subtypes share this chip, so it shows only the most recently set problem
     * name.
     */
    private void setProblemChip(String name) {
        etProblem.setVisibility(View.INVISIBLE);
        etProblem.setVisibility(View.INVISIBLE);
        txtProblemChip.setVisibility(View.VISIBLE);
        txtProblemChip.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows a chip for each stored non-empty parameter; the rebound views start out with
        // their text fields showing and their chips hidden.
        if (parameterActiveSubstance != null && !parameterActiveSubstance.isEmpty()) {
            setActiveSubstanceChip(parameterActiveSubstance);
        }
        if (parameterCulture != null && !parameterCulture.isEmpty()) {
            setCultureChip(parameterCulture);
        }
        // The problem chip is set in the order disease, pest, vermin, so when several are
        // non-empty the last one wins: with both a disease and a vermin stored, the chip shows the
        // vermin.
        if (parameterDisease != null && !parameterDisease.isEmpty()) {
            setProblemChip(parameterDisease);
        }
        if (parameterPest != null && !parameterPest.isEmpty()) {
            setProblemChip(parameterPest);
        }
        if (parameterVermin != null && !parameterVermin.isEmpty()) {
            setProblemChip(parameterVermin);
        }
        // Animates the screen from the 2000-pixel offset set in onViewCreated, or from wherever a
        // close animation left it, back to zero.
        searchRoot.animate()
                .translationY(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();

        ContainerActivity.getToolbar(getActivity()).setTitleText(R.string.title_products);
    }


    /**
     * Bound to the ll_culture_params_header view id; it opens the panel in active-substance mode.
     */
    @OnClick(R.id.ll_culture_params_header)
    public void onActiveSubstanceParamsClick() {
        showSearchParamLayout(SearchType.ACTIVE_SUBSTANCE);
    }

    @OnClick(R.id.ll_problem_header)
    public void onProblemParamsClick() {
        showSearchParamLayout(SearchType.PROBLEM);
    }

    @OnClick(R.id.ll_culture_header)
    public void onCultureParamsClick() {
        showSearchParamLayout(SearchType.CULTURE);
    }

    private void showSearchParamLayout(SearchType type) {
        // Resets the group selection and the scroll position and hides the keyboard, then slides
        // the panel up while its contents are swapped. The null subtype makes PROBLEM show the
        // vermin list.
        groupViewProblems.select(0);
        rvParams.scrollToPosition(0);
        hideKeyboard(getActivity());
        rlSearchParamsRoot.animate()
                .translationY(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();

        paramsAdapter.update(loadItemsWith(type, null));
    }

    /**
     * Picks the stored list for the type and subtype, sets the panel title, and shows the group
     * selector only for PROBLEM. It also records the type as lastSelectedType, so every fill of
     * the panel goes through here. A null type returns null.
     */
    private List<SearchAdapter.Parameter> loadItemsWith(SearchType type, SearchSubtype subType) {
        List<SearchAdapter.Parameter> items = null;
        lastSelectedType = type;
        if (type == SearchType.ACTIVE_SUBSTANCE) {
            items = activeSubstanceSearchItems;
            txtSearchParamsTitle.setText(R.string.title_active_substance_param);
            groupViewProblems.setVisibility(View.GONE);
        } else if (type == SearchType.PROBLEM) {
            if (subType == SearchSubtype.VERMINS) {
                items = verminsSearchItems;
            } else if (subType == SearchSubtype.DISEASES) {
                items = diseasesSearchItems;
            } else if (subType == SearchSubtype.PESTS) {
                items = pestsSearchItems;
            } else {
                items = verminsSearchItems;
            }
            txtSearchParamsTitle.setText(R.string.title_problem_param);
            groupViewProblems.setVisibility(View.VISIBLE);
        } else if (type == SearchType.CULTURE) {
            groupViewProblems.setVisibility(View.GONE);
            items = cultureSearchItems;
            txtSearchParamsTitle.setText(R.string.title_cultures_param);
        }
        return items;
    }

    @OnClick(R.id.ibtn_search_close)
    public void onCloseSearchClick() {
        hideKeyboard(getActivity());

        // Slides the screen down by its own height and navigates back only when the animation
        // ends, so the exit is seen before the fragment leaves.
        searchRoot.animate()
                .translationY(searchRoot.getHeight())
                .setInterpolator(new FastOutSlowInInterpolator())
                .withEndAction(() -> navigationManager.back(getActivity()))
                .start();
    }

    @OnClick(R.id.ibtn_search_param_close)
    public void onCloseSearchParamsLayoutClick() {
        // Moves the panel down by its current height, which puts it just out of view whatever its
        // size.
        rlSearchParamsRoot.animate()
                .translationY(rlSearchParamsRoot.getHeight())
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    @OnClick(R.id.txt_search)
    public void onSearchClick() {
        ProductRepository.ProductSearchParams params = new ProductRepository.ProductSearchParams();

        Log.d(TAG, "onSearchClick: as - " + parameterActiveSubstance);
        // Without a selected chip the typed text is used
        params.setActiveSubstances(parameterActiveSubstance == null || parameterActiveSubstance.isEmpty() ? etActiveSubstances.getText().toString() : parameterActiveSubstance);
        // The three problem fields have no typed-text fallback; null becomes an empty string, just
        // like a removed chip.
        params.setVermins(parameterVermin == null ? "" : parameterVermin);
        params.setDiseases(parameterDisease == null ? "" : parameterDisease);
        params.setPests(parameterPest == null ? "" : parameterPest);
        params.setCultures(parameterCulture == null || parameterCulture.isEmpty() ? etCultures.getText().toString() : parameterCulture);

        Log.d(TAG, "onSearchClick: params - " + params.toString());
        hideKeyboard(getActivity());

        // Searches directly inside the click handler. A non-empty result is copied into a new
        // ArrayList for navigation and the screen slides away; an empty result leaves the screen
        // in place and shows a toast.
        List<Product> result = productRepository.search(params);
        if (result.size() > 0) {
            navigationManager.goToProductSearchResult(new ArrayList<>(result));
            searchRoot.animate()
                    .translationY(searchRoot.getHeight())
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
        } else {
            Toast.makeText(getContext(), R.string.toasts_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the soft keyboard for the focused view; when nothing has focus, a new View is created
     * so that the call still has a view to read a window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.llSearchContainer)
    public void onBackgroundClick() {
        onCloseSearchParamsLayoutClick();
        onCloseSearchClick();
        hideKeyboard(getActivity());
    }

    @OnClick(R.id.btn_remove_culture_chip)
    public void onRemoveCultureChip() {
        // Resets the stored culture to an empty string, which onResume and onSearchClick treat as
        // unset, and brings back an empty text field.
        parameterCulture = "";
        txtCultureChip.setVisibility(View.INVISIBLE);
        txtCultureChip.setText("");
        etCultures.setVisibility(View.VISIBLE);
        etCultures.setText("");
    }

    @OnClick(R.id.btn_remove_active_substance_chip)
    public void onRemoveActiveSubstanceChip() {
        parameterActiveSubstance = "";
        txtActiveSubstanceChip.setText("");
        txtActiveSubstanceChip.setVisibility(View.INVISIBLE);
        etActiveSubstances.setText("");
        etActiveSubstances.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_remove_problem_chip)
    public void onRemoveProblemChip() {
        // Clears all three problem fields together, because the one chip stands for whichever of
        // them was set.
        parameterVermin = "";
        parameterPest = "";
        parameterDisease = "";
        txtProblemChip.setText("");
        txtProblemChip.setVisibility(View.INVISIBLE);
        etProblem.setText("");
        etProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBack() {
        if (isVisible()) {
            hideKeyboard(getActivity());
        }
        return true;
    }

}
