/*
 * Fetches one page of articles from the REST article service on a loader background thread. The
 * offset and quantity are fixed when the loader is built, so another page needs another loader.
 * Every start forces a fresh request, and an I/O failure is reported to Crashlytics and logged,
 * which gives null.
 */
package ua.fendelia.loader;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.List;

import ua.fendelia.data.source.remote.rest.RestApiClient;
import ua.fendelia.data.source.remote.rest.model.Article;

public class ArticleListLoader extends AsyncTaskLoader<List<Article>> {
  private static final String TAG = "ArticleListLoader";
  private int offset;
  private int quantity;

  public ArticleListLoader(Context context, int offset, int quantity) {
    super(context);
    this.offset = offset;
    this.quantity = quantity;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    // Forces a new request on each start, so a restarted loader fetches again even after data was
    // delivered.
    forceLoad();
  }

  @Nullable
  @Override
  public List<Article> loadInBackground() {
    try {
      return new RestApiClient(getContext()).getArticleService()
              .getArticles(offset, quantity)
              .execute()
              .body();
    } catch (IOException e) {
      // Retrofit's body() is also null for an unsuccessful HTTP response, so callers must handle
      // null in both cases.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception ", e);
    }
    return null;
  }
}
