/*
 * Shows one disease's details. onViewCreated reads the DiseasesForProduct argument and, when it
 * carries a DiseasesForCulture, sets the toolbar title, fills an image area, adds a title and
 * expandable option sections, and lists linked products. DiseasesRepository supplies the pictures,
 * options and products, and ProductRepository supplies each product's group for its color. Tapping
 * an image stores a snapshot of the activity container in the static BlurUtil.background and opens
 * the image viewer. The scroll position is recorded in onPause and reapplied in the next
 * onViewCreated, and the shared toolbar's star is hidden from onStart to onStop.
 */
package ua.fendelia.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.data.source.DiseasesRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.DiseasesForCulture;
import ua.fendelia.model.DiseasesForProduct;
import ua.fendelia.model.OptionForDiseases;
import ua.fendelia.model.Picture;
import ua.fendelia.model.PictureForDiseases;
import ua.fendelia.model.Product;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.DescriptionView;
import ua.fendelia.view.ProductPropertyView;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class DiseaseDetailFragment extends ColoredToolbarFragment {

    private static final String TAG = "DiseaseDetailFragment";

    /**
     * Argument key: newInstance stores the disease under it and onViewCreated reads it back.
     */
    public static final String KEY_ARG_DISEASE = "key-disease";

    private NavigationManager navigationManager;

    private DiseasesRepository repository;

    /**
     * Used only to look up a product's group, which ProductGroupColorContract turns into the row
     * color in showProducts.
     */
    private ProductRepository productRepository;
    private Toolbar toolbar;
    /**
     * The bound fields are assigned directly by DiseaseDetailFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView, so they cannot be private.
     */
    @BindView(R.id.sl_disease_detail_slider)
    SliderLayout sliderLayout;
    @BindView(R.id.ll_disease_detail_root)
    LinearLayout root;
    @BindView(R.id.sv_disease_detail)
    ScrollView scrollView;
    /**
     * Container of the multi-image slider; it is hidden when exactly one picture exists.
     */
    @BindView(R.id.slider)
    RelativeLayout sliderView;
    /**
     * Shows the picture when there is exactly one; it is hidden otherwise.
     */
    @BindView(R.id.singleImageView)
    ImageView singleImageView;

    private DescriptionView descriptionView;
    /**
     * Holds {scrollX, scrollY} from the last onPause. It stays null before the first pause, so a
     * first display skips restoring. It is a plain field, so it is kept only while this fragment
     * instance lives.
     */
    private int[] stateScrollPosition;


    /**
     * The disease travels as a Parcelable argument, so the framework can rebuild the fragment with
     * it.
     */
    public static DiseaseDetailFragment newInstance(DiseasesForProduct disease) {
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_DISEASE, disease);
        DiseaseDetailFragment fragment = new DiseaseDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both repositories are created here, so they exist before onViewCreated and showProducts
        // use them.
        this.repository = new DiseasesRepository();
        this.productRepository = new ProductRepository(new ProductsLocalDataSourceImp());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disease_detail, container, false);
        // Binding must happen before onViewCreated, which uses root, scrollView and the image
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Toolbar initToolbar() {
        // Returns the activity's shared toolbar container, not a view owned by this fragment.
        return this.getActivity().findViewById(R.id.toolbar_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments and the disease are expected to be present. When getDiseasesForCulture returns
        // null, only the scroll restore below runs.
        DiseasesForProduct disease = getArguments().getParcelable(KEY_ARG_DISEASE);
        DiseasesForCulture diseasesForCulture = disease.getDiseasesForCulture();
        // DescriptionView appends its title, sections and product block into root, in call order.
        this.descriptionView = new DescriptionView(this.root, this.getContext());
        // Requires the host activity to be a ContainerActivity.
        this.navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        if (diseasesForCulture != null) {
            // Requires the host activity to implement OnChangeToolbar.
            OnChangeToolbar onChangeToolbar = (OnChangeToolbar) this.getActivity();
            onChangeToolbar.change(diseasesForCulture.getName());
            this.setupImageSlider(repository.getPicturesBy(diseasesForCulture));
            this.setupToolbar(diseasesForCulture.getName());
            this.descriptionView.addTitle(root, diseasesForCulture.getLongName());
            List<OptionForDiseases> optionsForDiseases = repository.getOptionsBy(diseasesForCulture);
            // Adds one green expandable section per option, in the order the repository returns
            // them.
            for (OptionForDiseases optionForDiseases : optionsForDiseases) {
                descriptionView.addExpandableLayout(optionForDiseases.getOption(), optionForDiseases.getText(), R.color.greenBackground);
            }
            // Runs after the options loop, so the product block is appended below the option
            // sections.
            this.showProducts(disease);
        }

        // Restore the scroll position saved in onPause
        if (stateScrollPosition != null) {
            this.scrollView.scrollTo(stateScrollPosition[0], stateScrollPosition[1]);
        }

    }

    /**
     * Builds one ProductPropertyView holding a row per product from getProductBy(disease, false).
     * Each row gets the product name and its group color, and a click opens that product's detail
     * page. The lambda captures the loop's product, so each row navigates to its own product.
     */
    private void showProducts(DiseasesForProduct disease) {

        ProductPropertyView view = new ProductPropertyView(this.getContext());
        List<Product> products = repository.getProductBy(disease, false);
        for (Product product : products) {
            view.addItem(null, product.getName(), ProductGroupColorContract.getColor(productRepository.getGroupBy(product)), v -> {
                navigationManager.goToProductDetail(product);
            });
        }
        this.descriptionView.addProductProperties(view);

    }

    /**
     * A null list leaves both image views as laid out. Exactly one converted picture is loaded
     * into singleImageView with fit and centerCrop. Any other count, including zero, hides
     * singleImageView and adds one DefaultSliderView per entry, so zero entries give an empty
     * slider.
     */
    private void setupImageSlider(List<PictureForDiseases> diseasePictures) {
        if (diseasePictures != null) {
            List<Picture> pictures = Picture.factoryDisease(diseasePictures);
            int size = pictures.size();
            if (size == 1) {
                sliderView.setVisibility(View.GONE);
                Picasso.with(this.getContext()).load(pictures.get(0).getPath()).fit().centerCrop().into(singleImageView);
                singleImageView.setOnClickListener(view -> {
                    Activity mainActivity = getActivity();
                    View rootView = mainActivity.findViewById(R.id.container);
                    // The snapshot is taken at click time and stored in the shared static field,
                    // which screens such as DistributorDetailFragment read and blur as their
                    // backdrop.
                    BlurUtil.background = BlurUtil.processLayoutAsBitmap(rootView);
                    this.navigationManager.goToImageViewer(pictures.get(0).getPath());
                });
            } else {
                singleImageView.setVisibility(View.GONE);
                // Slides are built from diseasePictures, but a click passes an index into
                // pictures. This relies on factoryDisease keeping the same order and count.
                for (int i = 0; i < diseasePictures.size(); i++) {
                    PictureForDiseases pictureForProduct = diseasePictures.get(i);
                    final DefaultSliderView textSliderView = new DefaultSliderView(this.getContext());
                    textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    textSliderView.image(ImagePathBuilder.buildDiseasePicture(pictureForProduct.getPictureName()));
                    Activity mainActivity = getActivity();
                    View rootView = mainActivity.findViewById(R.id.container);
                    // Here the snapshot is taken while each slide is built, not on click, so it
                    // reflects the layout at setup time and is overwritten on every iteration.
                    BlurUtil.background = BlurUtil.processLayoutAsBitmap(rootView);
                    // The loop index is copied into an effectively final local for the lambda. For
                    // example, the third slide opens the viewer at position 2.
                    int position = i;
                    textSliderView.setOnSliderClickListener(view -> this.navigationManager.goToImageViewer(pictures, position));
                    sliderLayout.addSlider(textSliderView);
                }
                sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                // Keeps the slider from advancing by itself, so slides change only when the user
                // swipes.
                sliderLayout.stopAutoCycle();
            }
        }
    }

    /**
     * Sets the title on the shared toolbar and turns it green. onPause restores the default color.
     */
    private void setupToolbar(String title) {
        this.toolbar = getActivity().findViewById(R.id.toolbar_container);
        this.toolbar.setTitleText(title);
        this.setToolbarColor(R.color.greenBackground);
    }

    @Override
    public void onStart() {
        super.onStart();
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_container);
        // The star is hidden only while this screen is started; onStop shows it again on the
        // shared toolbar.
        toolbar.setStarVisibility(false);
    }

    @Override
    public void onStop() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_container);
        // The star is restored before super.onStop, while getActivity() is still available.
        toolbar.setStarVisibility(true);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the scroll before the view can be destroyed, so returning to this fragment, for
        // example from the back stack, scrolls back in onViewCreated.
        this.stateScrollPosition = new int[]{this.scrollView.getScrollX(), this.scrollView.getScrollY()};
        // Resets the shared toolbar's green color so the next screen does not inherit it.
        this.setDefaultColorToolbar();
    }
}
