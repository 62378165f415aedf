/*
 * Loads a single news entry, found by a content adapter item's id, through the REST news service
 * on a background thread. Every start forces a new request. An IOException is sent to Crashlytics
 * and logged, and the loader then delivers null.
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
import ua.fendelia.data.source.remote.rest.model.News;

public class NewsLoader extends AsyncTaskLoader<News> {
  private static final String TAG = "NewsLoader";
  /**
   * Only getId() is used, and it is read at load time on the background thread.
   */
  private final ContentAdapter.Item item;

  public NewsLoader(Context context, @NonNull ContentAdapter.Item item) {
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
  public News loadInBackground() {
    try {
      return new RestApiClient(getContext()).getNewsService()
              .getNews(item.getId()).execute().body();
    } catch (IOException e) {
      // The result is null after this failure, and also when an unsuccessful response has no body.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception", e);
    }
    return null;
  }
}
