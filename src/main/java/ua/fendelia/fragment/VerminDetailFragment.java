/*
 * Shows one vermin's detail screen: a picture area, a title, expandable text sections and the list
 * of products that act on it. The vermin arrives as a parcelable argument. onViewCreated fills the
 * screen from VerminRepository, and ProductRepository supplies each product's group colour. The
 * toolbar is coloured red on resume and reset on pause, its star is hidden between onStart and
 * onStop, and the scroll position saved in onPause is restored when the view is built again.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.util.Log;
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
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.VerminRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.OptionForVerminCulture;
import ua.fendelia.model.Picture;
import ua.fendelia.model.PictureForVermins;
import ua.fendelia.model.Product;
import ua.fendelia.model.SensitivityLevel;
import ua.fendelia.model.VerminForCulture;
import ua.fendelia.model.VerminForProduct;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.DescriptionView;
import ua.fendelia.view.ProductPropertyView;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class VerminDetailFragment extends ColoredToolbarFragment {
    private static final String TAG = "VerminDetailFragment";
    public static final String KEY_ARG_VERMIN = "key-vermin";

    @BindView(R.id.sl_vermin_detail_slider)
    SliderLayout sliderLayout;
    @BindView(R.id.ll_vermin_detail_root)
    LinearLayout root;
    @BindView(R.id.sv_vermin_detail)
    ScrollView scrollView;
    @BindView(R.id.slider)
    RelativeLayout sliderView;
    @BindView(R.id.singleImageView)
    ImageView singleImageView;

    private NavigationManager navigationManager;
    private ProductRepository productRepository;
    private VerminRepository repository;
    private DescriptionView descriptionView;
    /**
     * Scroll x and y saved in onPause; while null, no scroll is restored.
     */
    private int[] stateScrollPosition;
    private Toolbar toolbar;


    public static VerminDetailFragment newInstance(VerminForCulture vermin){
        Bundle arg = new Bundle();
        arg.putParcelable(KEY_ARG_VERMIN, vermin);
        VerminDetailFragment verminDetailFragment = new VerminDetailFragment();
        verminDetailFragment.setArguments(arg);
        return verminDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both repositories are created once per fragment instance, before any view is built.
        productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        repository = new VerminRepository();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_vermin_detail, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public Toolbar initToolbar() {
        // Looks the toolbar up in the activity's layout, so the host must contain
        // R.id.toolbar_container.
        return (Toolbar) getActivity().findViewById(R.id.toolbar_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionView = new DescriptionView(root, getContext());
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // When the argument is null, none of the content is built; only the saved scroll can still
        // be restored.
        VerminForCulture vermin = getArguments().getParcelable(KEY_ARG_VERMIN);
        if (vermin != null) {
            ((OnChangeToolbar) getActivity()).change(vermin.getName());
            setupImageSlider(repository.getPicturesBy(vermin));
            descriptionView.addTitle(root, vermin.getLongName());
            // Each option for the vermin becomes one expandable section, drawn in red.
            for (OptionForVerminCulture option : repository.getOptionBy(vermin)) {
                descriptionView.addExpandableLayout(option.getOption(), option.getText(), R.color.red);
            }
            showProducts(vermin);
        }
        // The restore happens after the content is added, so the saved offset refers to content
        // that is already in place.
        if(stateScrollPosition != null) scrollView.scrollTo(stateScrollPosition[0], stateScrollPosition[1]);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarColor(R.color.red);
    }

    /**
     * Adds one ProductPropertyView holding every product returned for the vermin that the
     * repository says to show.
     */
    private void showProducts(VerminForCulture vermin) {
        ProductPropertyView productsWrapper = new ProductPropertyView(getContext());
        for(VerminForProduct verminForProduct : repository.getProductsBy(vermin, false)){
            Product product = verminForProduct.getProduct();
            if(repository.isShow(product)) {
                Log.d(TAG, "showProducts: product - " + product.toString());
                // A group colour of 0 means no colour was found, so the row falls back to dark
                // gray; any other value is used as returned.
                int color = ProductGroupColorContract.getColor(productRepository.getGroupBy(product));
                SensitivityLevel level = new SensitivityLevel(verminForProduct.getVerminGroup());
                String name = product.getName();
                // Tapping a row opens that product's detail screen.
                productsWrapper.addItem(level, name, color == 0 ? R.color.grayDark : color, view -> navigationManager.goToProductDetail(product));
            }
        }
        descriptionView.addProductProperties(productsWrapper);
    }

    /**
     * A list with exactly one picture is shown as a single image; any other size uses the slider,
     * and a null list adds nothing.
     */
    private void setupImageSlider(List<PictureForVermins> pictures) {
        if (pictures == null) return;
        List<Picture> slides = Picture.factoryVermin(pictures);
        // Example: one picture hides the slider, loads the image with Picasso into singleImageView
        // (fit, centre-cropped) and stops here.
        if (slides.size() == 1) {
            sliderView.setVisibility(View.GONE);
            Picasso.with(getContext()).load(slides.get(0).getPath()).fit().centerCrop().into(singleImageView);
            singleImageView.setOnClickListener(view -> {
                // The blurred background is captured when the image is tapped, just before the
                // image viewer opens.
                BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
                navigationManager.goToImageViewer(slides.get(0).getPath());
            });
            return;
        } else {
            // Lists of zero or of two and more pictures take this branch; with zero the loop below
            // adds no slides.
            singleImageView.setVisibility(View.GONE);
        }
        for (int i = 0; i < pictures.size(); i++) {
            PictureForVermins vermin = pictures.get(i);
            DefaultSliderView slideView = new DefaultSliderView(getContext());
            slideView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            String imagePath =  ImagePathBuilder.buildVerminPicture(vermin.getPictureName());
            slideView.image(imagePath);
            // Copied into a final local so the click lambda can capture the index of this slide;
            // the viewer is opened on slides at that position.
            final int callbackIndex = i;
            BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
            slideView.setOnSliderClickListener(baseSliderView -> navigationManager.goToImageViewer(slides, callbackIndex));
            sliderLayout.addSlider(slideView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // Auto-cycling is stopped, so slides change only when the user swipes.
        sliderLayout.stopAutoCycle();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((Toolbar)getActivity().findViewById(R.id.toolbar_container)).setStarVisibility(false);
    }

    @Override
    public void onStop() {
        ((Toolbar)getActivity().findViewById(R.id.toolbar_container)).setStarVisibility(true);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the scroll offset before leaving, so the next onViewCreated can return to it.
        stateScrollPosition = new int[]{scrollView.getScrollX(), scrollView.getScrollY()};
        // Undoes the red colour set in onResume.
        setDefaultColorToolbar();
    }
}
