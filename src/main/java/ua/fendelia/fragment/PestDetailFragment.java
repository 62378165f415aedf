/*
 * Shows one pest in detail: an image area, a long title, expandable text sections and a list of
 * matching products, coloured in the blue group colour. The pest arrives as a parcelable argument
 * set by newInstance. onViewCreated reads it, asks PestsRepository for its pictures, options and
 * products, and adds them to the root layout through DescriptionView. One picture is shown as a
 * single image and several as a slider; tapping either opens the image viewer. The scroll position
 * is saved in onPause and restored on the next onViewCreated, and the toolbar colour is set on
 * creation and reset on pause.
 */
package ua.fendelia.fragment;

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
import ua.fendelia.data.source.PestsRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.OptionForPests;
import ua.fendelia.model.PestsForCulture;
import ua.fendelia.model.PestsForProduct;
import ua.fendelia.model.Picture;
import ua.fendelia.model.PictureForPests;
import ua.fendelia.model.Product;
import ua.fendelia.model.contact.ProductGroupColorContract;
import ua.fendelia.utils.BlurUtil;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.view.DescriptionView;
import ua.fendelia.view.ProductPropertyView;
import ua.fendelia.view.Toolbar;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

/**
 * Fragment for detail information about vermin
 */

public class PestDetailFragment extends ColoredToolbarFragment {

    /**
     * Key to put argument in {@link Bundle}
     */
    public static final String KEY_ARG_PEST = "key-pest";

    @BindView(R.id.ll_pest_detail_view)
    LinearLayout root;

    @BindView(R.id.sl_pest_detail_slider)
    SliderLayout sliderLayout;

    @BindView(R.id.sv_pest_detail)
    ScrollView scrollView;

    @BindView(R.id.slider)
    RelativeLayout sliderView;

    @BindView(R.id.singleImageView)
    ImageView singleImageView;

    /**
     * Created anew in each onViewCreated around root; showProducts adds to it, so it must exist
     * before that call.
     */
    private DescriptionView descriptionView;

    private Toolbar toolbar;
    private NavigationManager navigationManager;
    private PestsRepository repository;
    private ProductRepository productRepository;

    /**
     * Scroll offsets as {x, y}, written in onPause and read in onViewCreated; kept only in this
     * field, so they survive a view rebuild on the same fragment object but not a new fragment.
     */
    private int[] stateScrollPosition;

    public PestDetailFragment() {
    }

    /**
     * Using Factory method {@code newInstance} to provide an argument to fragment
     *
     * @param pest {@link PestsForProduct} object
     * @return PestDetailFragment object
     */
    public static PestDetailFragment newInstance(PestsForProduct pest) {

        // The pest goes in as a parcelable, so it comes back with the arguments when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_PEST, pest);

        PestDetailFragment fragment = new PestDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repositories are created once per fragment object, before any view exists, so
        // onViewCreated can use them.
        productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
        repository = new PestsRepository();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pest_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Toolbar initToolbar() {
        return (Toolbar) getActivity().findViewById(R.id.toolbar_container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the argument set by newInstance; it is read again each time the view is built.
        PestsForProduct current = getArguments().getParcelable(KEY_ARG_PEST);
        PestsForCulture pestsForCulture = current.getPestsForCulture();
        descriptionView = new DescriptionView(root, getContext());

        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();

        // Without a culture entry no title, pictures, options or products are added; only the
        // colour and scroll steps below run.
        if (pestsForCulture != null) {

            ((OnChangeToolbar) getActivity()).change(pestsForCulture.getName());

            List<PictureForPests> pictures = repository.getPicturesBy(pestsForCulture);
            setupImageSlider(pictures);

            descriptionView.addTitle(root, pestsForCulture.getLongName());

            List<OptionForPests> options = repository.getOptionsBy(pestsForCulture);
            for (OptionForPests op : options) {
                // Each option becomes one expandable section with heading and body text, in the
                // order the repository returns them.
                descriptionView.addExpandableLayout(op.getOption(), op.getText(), R.color.colorGroupBlue);
            }

            showProducts(current);

        }
        // Runs whether or not a culture entry was found.
        setToolbarColor(R.color.colorGroupBlue);
        if (stateScrollPosition != null) {
            // Restores the offsets saved by onPause; for example {0, 840} puts the view back 840
            // pixels down.
            scrollView.scrollTo(stateScrollPosition[0], stateScrollPosition[1]);
        }

    }

    private void showProducts(PestsForProduct pestsForProduct) {
        ProductPropertyView productPropertyView = new ProductPropertyView(getContext());
        List<Product> products = repository.getProductsBy(pestsForProduct, false);
        for (Product p : products) {
            // Each product row gets the colour of its product group, and the lambda captures the
            // loop item p, so each row opens its own product's detail screen.
            productPropertyView.addItem(null, p.getName(), ProductGroupColorContract.getColor(productRepository.getGroupBy(p)), v -> navigationManager.goToProductDetail(p));
        }
        // The property view is added once, after the loop, even when no products were found.
        descriptionView.addProductProperties(productPropertyView);
    }

    private void setupImageSlider(List<PictureForPests> pictureForPestsList) {
        // A null list leaves both image areas exactly as the layout defines them.
        if (pictureForPestsList == null) {
            return;
        }
        List<Picture> pictures = Picture.factoryPests(pictureForPestsList);
        // Exactly one picture hides the slider and loads it with Picasso, fitted and
        // center-cropped; any other count, including zero, hides the single image and uses the
        // slider instead.
        if (pictures.size() == 1) {
            sliderView.setVisibility(View.GONE);
            Picasso.with(getContext()).load(pictures.get(0).getPath()).fit().centerCrop().into(singleImageView);

            singleImageView.setOnClickListener((view) ->
            {
                // A bitmap of the container layout is stored in the shared static
                // BlurUtil.background before navigating, so it shows the screen as it was at the
                // tap.
                BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
                navigationManager.goToImageViewer(pictures.get(0).getPath());
            });

        } else {
            singleImageView.setVisibility(View.GONE);
            // Slides are built from the source list with paths from ImagePathBuilder, while a tap
            // passes the converted pictures list and the slide's position, so the third slide
            // opens the viewer at index 2.
            for (int i = 0; i < pictureForPestsList.size(); i++) {
                // Copied into a final local because the click lambda captures it.
                final int index = i;
                PictureForPests pictureForPests = pictureForPestsList.get(i);

                DefaultSliderView defaultSliderView = new DefaultSliderView(getContext());

                defaultSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                defaultSliderView.image(ImagePathBuilder.buildPestPicture(pictureForPests.getPictureName()));

                defaultSliderView.setOnSliderClickListener((view) ->
                {
                    BlurUtil.background = BlurUtil.processLayoutAsBitmap(getActivity().findViewById(R.id.container));
                    navigationManager.goToImageViewer(pictures, index);
                });
                sliderLayout.addSlider(defaultSliderView);
            }
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            // Auto-cycling is stopped, so slides change only on user action.
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_container);
        // Hides the star on the shared toolbar each time the fragment starts.
        toolbar.setStarVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved before the toolbar colour is reset; the next onViewCreated on this object scrolls
        // back to it.
        stateScrollPosition = new int[]{scrollView.getScrollX(), scrollView.getScrollY()};
        setDefaultColorToolbar();
    }
}
