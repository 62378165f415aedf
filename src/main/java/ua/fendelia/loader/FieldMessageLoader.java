/*
 * Loads one field message, chosen by the id of a content adapter item, from the PoleOnline service
 * on a background thread. Each start forces a fresh request. An IOException is sent to Crashlytics
 * and logged, and the loader then delivers null.
 */
package ua.fendelia.loader;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import ua.fendelia.adapter.ContentAdapter;
import ua.fendelia.data.source.remote.rest.PoleOnlineApiClient;
import ua.fendelia.data.source.remote.rest.model.FieldMessage;

public class FieldMessageLoader extends AsyncTaskLoader<FieldMessage> {
  private static final String TAG = "FieldMessageLoader";
  /**
   * Its id is read only inside loadInBackground, so a null item fails there on the background
   * thread rather than in the constructor.
   */
  private final ContentAdapter.Item item;

  public FieldMessageLoader(Context context, ContentAdapter.Item item) {
    super(context);
    this.item = item;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    forceLoad();
  }

  @Override
  public FieldMessage loadInBackground() {
    try {
      return new PoleOnlineApiClient(getContext())
              .getPoleOnlineService()
              .getFieldMessage(item.getId())
              .execute()
              .body();
    } catch (IOException e) {
      // The failure ends in a null result, the same as an unsuccessful response with no body.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception", e);

    }
    return null;
  }
}
