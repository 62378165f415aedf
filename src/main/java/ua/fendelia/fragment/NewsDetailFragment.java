/*
 * Shows one news article: title, date and HTML body in a WebView, with a share button and a
 * progress bar. The article item comes from the arguments. onActivityCreated hides the share
 * button and starts a NewsLoader, and onLoadFinished fills the title, date and body from its
 * result. Links in the body go through a ClickableWebViewClient, which asks the local product
 * repository for a product matching the link and opens the product detail screen through the
 * activity's NavigationManager. The share button reappears when the page finishes, then hides or
 * shows as the user scrolls down or up.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.data.source.ProductRepository;
import ua.fendelia.data.source.local.ProductsLocalDataSourceImp;
import ua.fendelia.data.source.remote.rest.model.News;
import ua.fendelia.loader.NewsLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Product;
import ua.fendelia.utils.ClickableWebViewClient;
import ua.fendelia.utils.IntentUtils;

public class NewsDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<News> {

    public static final String KEY_ARG_NEWS_ARTICLE_ITEM = "key-news-article-item";
    private static final String TAG = "NewsDetailFragment";
    /**
     * Id under which the news loader is registered with getLoaderManager.
     */
    public static final int ID_LOADER_NEWS_DETAIL = 3;


    ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());
    NavigationManager navigationManager;

    @BindView(R.id.img_news_article_detail)
    ImageView img;

    @BindView(R.id.txt_news_article_detail_title)
    TextView txtTitle;

    @BindView(R.id.txt_news_article_detail_date)
    TextView txtDate;

    @BindView(R.id.txt_news_article_detail_content_text)
    WebView txtHtmlContent;

    @BindView(R.id.pb_content_detail)
    ProgressBar progressBar;

    @BindView(R.id.fab_share_content)
    FloatingActionButton fab;

    @BindView(R.id.sv_content_detail)
    NestedScrollView scrollView;

    /**
     * Created in onViewCreated but attached to the WebView only in onLoadFinished, so link
     * handling starts with a successful load.
     */
    ClickableWebViewClient<Product> clickableWebViewClient;

    /**
     * Read from the arguments in onViewCreated. The loader and the share button both use it
     * afterwards.
     */
    private ContentAdapter.Item item;

    public static NewsDetailFragment newInstance(ContentAdapter.Item contentItem) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_NEWS_ARTICLE_ITEM, contentItem);
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        item = getArguments().getParcelable(KEY_ARG_NEWS_ARTICLE_ITEM);
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();
        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A downward scroll below the top hides the button and any upward scroll shows it.
                // From 80 to 120 hides it, from 120 to 40 shows it, and an unchanged position does
                // nothing.
                if (scrollY > oldScrollY && scrollY > 0) {
                    fab.hide(true);
                }
                if (scrollY < oldScrollY) {
                    fab.show(true);
                }
            }
        });

        // Ties link handling to this screen: product lookups use the fragment's repository, and a
        // found product opens through navigationManager.
        clickableWebViewClient = new ClickableWebViewClient<Product>(getContext()) {
            @Override
            public void onProductLinkHandled(Product product) {
                navigationManager.goToProductDetail(product);
            }

            @Override
            public Product findProduct(String link) {
                return productRepository.getProductByLink(link);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                fab.setVisibility(View.VISIBLE);
            }
        };

        clickableWebViewClient.setStartWithUrl("http://site.example/");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment restores the detail toolbar with
        // the news title.
        ContainerActivity.setupToolbarForDetail(getActivity(), R.string.title_news);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays hidden until the WebView reports onPageFinished, so sharing is not offered before
        // the content appears.
        fab.setVisibility(View.INVISIBLE);
        // initLoader reuses an existing loader with this id after recreation, so the cached News
        // is delivered again instead of being reloaded.
        getLoaderManager().initLoader(ID_LOADER_NEWS_DETAIL, null, this);
    }

    @OnClick(R.id.fab_share_content)
    public void onClickShareFab() {
        // An id of 0 is treated as no article to link to, and nothing is shared.
        if (item.getId() != 0) {
            IntentUtils.shareText(getContext(), "http://site.example/?p=" + item.getId());
        }
    }

    @Override
    public Loader<News> onCreateLoader(int id, Bundle args) {
        // onCreateLoader runs only when no loader with this id exists yet, so the progress bar
        // appears only for a fresh load.
        progressBar.setVisibility(View.VISIBLE);
        return new NewsLoader(getContext(), item);
    }

    @Override
    public void onLoadFinished(Loader<News> loader, News data) {
        progressBar.setVisibility(View.INVISIBLE);
        // A null result means loading failed. The toast is shown and the views stay empty.
        if (data == null) {
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
            return;
        }
        txtTitle.setText(data.getName());
        txtHtmlContent.setWebViewClient(clickableWebViewClient);
        // Stores the HTML content as the news text as well.
        data.setText(data.getHtmlContent());
        // The appended style caps image width at the WebView's width, so wide pictures scale down
        // instead of overflowing. The null base URL leaves relative links without a base to
        // resolve against.
        txtHtmlContent.loadDataWithBaseURL(null, data.getHtmlContent() + "<style>img{max-width: 100%;}</style> ",
                "text/html; charset=utf-8", "utf-8", null);
        txtDate.setText(data.getDate());
    }

    /**
     * The loaded data lives only in the views, so a reset has nothing to release.
     */
    @Override
    public void onLoaderReset(Loader<News> loader) {

    }
}
