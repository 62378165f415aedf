/*
 * Fetches one page of news from the REST news service on a background thread. The page is fixed by
 * the offset and quantity given to the constructor. Every start forces a new request, and an I/O
 * failure is reported to Crashlytics and logged, giving null.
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
import ua.fendelia.data.source.remote.rest.model.News;

public class NewsListLoader extends AsyncTaskLoader<List<News>> {
  private static final String TAG = "NewsListLoader";
  private int offset;
  private int quantity;

  public NewsListLoader(Context context, int offset, int quantity) {
    super(context);
    this.offset = offset;
    this.quantity = quantity;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    // Repeats the request on every start, even when a result was already delivered.
    forceLoad();
  }

  @Nullable
  @Override
  public List<News> loadInBackground() {
    try {
      return new RestApiClient(getContext()).getNewsService()
              .getNews(offset, quantity)
              .execute()
              .body();
    } catch (IOException e) {
      // Null is returned both after this failure and for a response without a body.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception ", e);
    }
    return null;
  }
}
