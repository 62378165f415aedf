/*
 * Loads a single article, found by the id of a content adapter item, through the REST article
 * service on a background thread. Every start forces a new request. An IOException is sent to
 * Crashlytics and logged, and the loader then delivers null.
 */
package ua.fendelia.loader;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.data.source.remote.rest.RestApiClient;
import ua.fendelia.data.source.remote.rest.model.Article;

public class ArticleLoader extends AsyncTaskLoader<Article> {
  private static final String TAG = "ArticleLoader";
  /**
   * Only its id is used, and it is read on the background thread when the load runs.
   */
  private final ContentAdapter.Item item;

  public ArticleLoader(Context context, @NonNull ContentAdapter.Item item) {
    super(context);
    this.item = item;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    forceLoad();
  }

  @Nullable
  @Override
  public Article loadInBackground() {
    try {
      return new RestApiClient(getContext()).getArticleService()
              .getArticle(item.getId()).execute().body();
    } catch (IOException e) {
      // A null result means either this I/O failure or an unsuccessful response with no body.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception", e);
    }
    return null;
  }
}
