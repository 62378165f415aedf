/*
 * Shows one article in full. The list item passed in through the arguments seeds an ArticleLoader,
 * and its result fills in the title and date and renders the HTML body in a WebView whose client
 * opens product links in the product detail screen. The share button stays invisible until the
 * WebView finishes the page, then hides on downward scrolls and comes back on upward ones. The
 * item read in onViewCreated is used by both the loader factory and the share action, and the
 * loader is started in onActivityCreated, after the views are bound and the client is built.
 */
package ua.fendelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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
import ua.fendelia.data.source.remote.rest.model.Article;
import ua.fendelia.loader.ArticleLoader;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.Product;
import ua.fendelia.utils.ClickableWebViewClient;
import ua.fendelia.utils.IntentUtils;

public class ArticleDetailFragment  extends BaseFragment implements LoaderManager.LoaderCallbacks<Article> {

    /**
     * Built in onViewCreated but attached to the WebView only in onLoadFinished; its callbacks
     * read navigationManager and productRepository.
     */
    ClickableWebViewClient<Product> clickableWebViewClient;

    @BindView(R.id.sv_content_detail)
    NestedScrollView scrollView;
    @BindView(R.id.fab_share_content)
    FloatingActionButton fab;

    @BindView(R.id.img_news_article_detail)
    ImageView img;
    @BindView(R.id.txt_news_article_detail_title)
    TextView txtTitle;
    @BindView(R.id.txt_news_article_detail_date)
    TextView txtDate;
    @BindView(R.id.txt_news_article_detail_content_text)
    WebView wvContentText;

    private static final String TAG = "NewsDetailFragment";
    private static final String KEY_ARG_ITEM = "key-item";

    /**
     * Registered on this fragment's own loader manager, unlike the list screen, which uses the
     * activity's.
     */
    public final static int ID_LOADER_NEWS_DETAIL = 1;
    NavigationManager navigationManager;

    /**
     * Lookups for tapped product links go through the local data source only.
     */
    ProductRepository productRepository = new ProductRepository(new ProductsLocalDataSourceImp());

    /**
     * Read from the arguments in onViewCreated; it is handed whole to ArticleLoader, and its id
     * builds the shared link.
     */
    private ContentAdapter.Item  item;

    /**
     * Keeping the item in the argument bundle lets the system re-create the fragment through the
     * no-arg constructor and still find it.
     */
    public static ArticleDetailFragment newInstance(ContentAdapter.Item  item) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_ITEM, item);

        ArticleDetailFragment  fragment = new ArticleDetailFragment ();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_detail, container, false);
        // Bound fields stay null until this runs, so onViewCreated depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is non-null only when the fragment was built through newInstance.
        item = getArguments().getParcelable(KEY_ARG_ITEM);

        // The cast requires the host to be ContainerActivity; any other host throws
        // ClassCastException.
        navigationManager = ((ContainerActivity) getActivity()).getNavigationManager();

        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.green));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollY2, int oldScrollY) {
                //scrolling down hides the share button, scrolling up shows it
                if(scrollY > oldScrollY && scrollY > 0) {
                    fab.hide(true);
                }
                if(scrollY < oldScrollY) {
                    fab.show(true);
                }
            }
        });

        // findProduct resolves a URL to a Product from the local repository, and
        // onProductLinkHandled opens that product's detail screen.
        clickableWebViewClient = new ClickableWebViewClient<Product>(getContext()) {
            @Override
            public void onProductLinkHandled(Product identifier) {

                navigationManager.goToProductDetail(identifier);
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
        clickableWebViewClient.setStartWithUrl("http://content-site.example/");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // INVISIBLE keeps the button's layout space while it waits for the page to finish.
        fab.setVisibility(View.INVISIBLE);

        // initLoader reuses an existing loader with this id and redelivers its last result instead
        // of loading again, for example after rotation.
        getLoaderManager().initLoader(ID_LOADER_NEWS_DETAIL, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the detail toolbar is set again when the user returns to this
        // screen.
        ContainerActivity.setupToolbarForDetail(getActivity(), R.string.title_article);
    }

    @OnClick(R.id.fab_share_content)
    public void onClickShareFab(){
        // Shares the site link with the item id as the p query parameter, so an id of 42 ends the
        // text with p=42.
        IntentUtils.shareText(getContext(), "http://content-site.example/?p=" + item.getId());
    }

    @Override
    public Loader<Article> onCreateLoader(int i, Bundle bundle) {
        // The bundle is ignored; everything the loader needs comes from item.
        return new ArticleLoader(getContext(), item);
    }


    @Override
    public void onLoadFinished(Loader<Article> loader, Article data) {
        // On a null result only a toast is shown, and the views stay empty with the share button
        // invisible.
        if (data == null){
            Toast.makeText(getContext(), R.string.can_not_load_data_check_connetion, Toast.LENGTH_SHORT).show();
            return;
        }

        txtTitle.setText(data.getName());

        // Attached before loading so that link handling and onPageFinished apply to this content.
        wvContentText.setWebViewClient(clickableWebViewClient);
        // The prepended style caps images at the WebView's width and height, so wide pictures do
        // not force horizontal scrolling.
        wvContentText.loadDataWithBaseURL(null, "<style>img{max-height: 100%;" +
                "max-width: 100%;}</style>" + data.getText(), "text/html", "utf-8", null);

        txtDate.setText(data.getDate());

    }

    @Override
    public void onLoaderReset(Loader<Article> loader) {

    }
}
