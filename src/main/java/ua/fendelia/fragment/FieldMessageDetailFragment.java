/*
 * Shows one field message: its title, publish date, view count, a masked header image and its HTML
 * body in a WebView, loaded by a FieldMessageLoader. newInstance stores a parcelable
 * ContentAdapter.Item in the arguments, and onViewCreated reads it and draws the item's image if
 * it has one. onActivityCreated hides the share button and starts the loader, and onLoadFinished
 * fills the views. If the item has no image, the picture for the message's culture_id is used
 * instead. Links in the body go through a ClickableWebViewClient that looks up products by link
 * and opens their detail screen.
 */
package ua.fendelia.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.MaskTransformation;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.data.source.CultureRepository;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.remote.rest.model.FieldMessage;
import ua.fendelia.loader.FieldMessageLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Product;
import ua.fendelia.utils.ClickableWebViewClient;
import ua.fendelia.utils.ImagePathBuilder;
import ua.fendelia.utils.IntentUtils;
import ua.fendelia.utils.PoleCulturesIdContract;

public class FieldMessageDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<FieldMessage> {

    /**
     * Loader id; initLoader with this id reuses an existing loader instead of starting a new load.
     */
    public static final int ID_LOADER_FIELD_MESSAGE_DETAIL = 4;
    public static final String KEY_ARG_FIELD_MESSAGE_ITEM = "key-field-message-item";
    private static final String TAG = "FieldMessageDetFragment";
    /**
     * Local-backed product lookup used by the web client's findProduct to match links in the body
     * to products.
     */
    ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
    @BindView(R.id.txt_field_message_detail_title)
    TextView txtTitle;

    @BindView(R.id.view_count_text_view)
    TextView viewCountTextView;

    @BindView(R.id.txt_field_message_detail_date)
    TextView txtDate;

    @BindView(R.id.image_culture)
    ImageView imageView;

    @BindView(R.id.txt_field_message_detail_content_text)
    WebView txtHtmlContent;

    @BindView(R.id.pb_content_detail)
    ProgressBar progressBar;

    @BindView(R.id.fab_share_content)
    FloatingActionButton fab;

    @BindView(R.id.sv_content_detail)
    NestedScrollView scrollView;

    NavigationManager navigationManager;

    private ContentAdapter.Item item;

    private FieldMessage data;


    public static FieldMessageDetailFragment newInstance(ContentAdapter.Item fieldMessageItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ARG_FIELD_MESSAGE_ITEM, fieldMessageItem);
        FieldMessageDetailFragment fragment = new FieldMessageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_field_message_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // newInstance always puts the item here, so it is non-null for fragments created through
        // it.
        item = getArguments().getParcelable(KEY_ARG_FIELD_MESSAGE_ITEM);

        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        // A null or empty path skips this load; onLoadFinished then tries the culture image
        // instead.
        if (item.getImagePath() != null && !item.getImagePath().isEmpty()) {
            Picasso.with(getContext())
                    .load(item.getImagePath())
                    .transform(new MaskTransformation(getContext(), R.drawable.ic_mask_common_item))
                    .fit()
                    .into(imageView);
        }
        // hide the share button while scrolling down, show it again when scrolling up
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // The button hides only on downward movement past the top and shows on any
                    // upward movement. For example, going from 100 to 140 hides it, from 140 to 80
                    // shows it, and an equal position changes nothing.
                    if (scrollY > oldScrollY && scrollY > 0) {
                        fab.hide(true);
                    }
                    if (scrollY < oldScrollY) {
                        fab.show(true);
                    }
                });

        // Created here but attached to the WebView only in onLoadFinished, once data has arrived.
        clickableWebViewClient = new ClickableWebViewClient<Product>(getContext()) {
            @Override
            public void onProductLinkHandled(Product product) {
                navigationManager.goToProductDetail(product);
            }

            @Override
            public Product findProduct(String url) {
                return productRepository.getProductByLink(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                fab.setVisibility(View.VISIBLE);
            }
        };
        clickableWebViewClient.setStartWithUrl("http://portal.example/");

    }

    /**
     * Assigned in onViewCreated and set on the WebView in onLoadFinished.
     */
    ClickableWebViewClient<Product> clickableWebViewClient;

    @OnClick(R.id.fab_share_content)
    public void onClickShareFab() {
        // data is null until the loader delivers, so taps before then do nothing.
        if (data != null && data.getUrl() != null) {
            IntentUtils.shareText(getContext(), data.getUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ContainerActivity.setupToolbarForDetail(getActivity(), R.string.title_field_message);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays hidden until the web client's onPageFinished shows it after the body has rendered.
        fab.setVisibility(View.INVISIBLE);
        getLoaderManager().initLoader(ID_LOADER_FIELD_MESSAGE_DETAIL, null, this);
    }

    @Override
    public Loader<FieldMessage> onCreateLoader(int id, Bundle args) {
        // The progress bar appears only when a new loader is created, not when an existing one is
        // reused.
        progressBar.setVisibility(View.VISIBLE);
        return new FieldMessageLoader(getContext(), item);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onLoadFinished(Loader<FieldMessage> loader, FieldMessage data) {
        // Logs the loaded message, or "null" when loading failed.
        Log.d(TAG, String.valueOf(data));

        this.data = data;

        // Fallback image. For example, a culture_id string is parsed to an Integer, mapped through
        // PoleCulturesIdContract, and resolved by CultureRepository to a picture path.
        // ImagePathBuilder then turns that path into a full image address for Picasso. Nothing is
        // drawn if any step yields null or empty.
        if (item.getImagePath() == null || item.getImagePath().isEmpty()) {
            String culturePicturePath = null;

            if (data != null && data.getCulture_id() != null) {
                culturePicturePath = new CultureRepository().imageForCulture(PoleCulturesIdContract.getCultureId(Integer.valueOf(data.getCulture_id())));
            }

            if (culturePicturePath != null && !culturePicturePath.isEmpty()) {
                Picasso.with(getContext())
                        .load(ImagePathBuilder.buildCulturePicture(culturePicturePath))
                        .transform(new MaskTransformation(getContext(), R.drawable.ic_mask_common_item))
                        .fit()
                        .into(imageView);
            }
        }

        // Hidden before the null check, so the spinner also disappears when loading fails.
        progressBar.setVisibility(View.INVISIBLE);

        if (data == null)
        {
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
            return;
        }

        // Fills the view_count_string format with getViews().
        viewCountTextView.setText(getString(R.string.view_count_string, data.getViews()));
        txtTitle.setText(data.getName());
        txtDate.setText(data.getDate_publish());
        txtHtmlContent.setWebViewClient(clickableWebViewClient);
        // clearCache(true) also deletes cached files on disk, so earlier content is not reused.
        txtHtmlContent.clearCache(true);
        txtHtmlContent.getSettings().setJavaScriptEnabled(true);

        // Removes every "[CUT]" marker and appends a style block that caps iframe and image width
        // at the WebView's width. For example, "<p>A</p>[CUT]<p>B</p>" becomes
        // "<p>A</p><p>B</p><style>…</style>".
        String html = data.getText().replace("[CUT]", "") + "<style>iframe{max-width: 100%;}" +
                "img{max-width: 100%;}</style>";

        // A null base URL and null history URL; the body is read as UTF-8 HTML.
        txtHtmlContent.loadDataWithBaseURL(
                null, html, "text/html; charset=utf-8", "utf-8", null);
    }


    /**
     * No data from the loader is held elsewhere, so nothing is cleared here.
     */
    @Override
    public void onLoaderReset(Loader<FieldMessage> loader) {

    }
}
