/*
 * Requests the field list for one culture from the PoleOnline service on a background thread. The
 * region argument is a fixed constant, so only the culture differs between instances. Each start
 * forces a new request, and an I/O failure is logged to Crashlytics and Logcat and yields null.
 */
package ua.fendelia.loader;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import ua.fendelia.data.source.remote.rest.PoleOnlineApiClient;
import ua.fendelia.data.source.remote.rest.model.FieldList;

public class FieldListLoader extends AsyncTaskLoader<FieldList> {
  private static final String TAG = "FieldListLoader";
  /**
   * Sent as the region argument of every request made by every instance.
   */
  private static final int REGION_ID = 1;

  private int cultureId;

  public FieldListLoader(Context context, int cultureId) {
    super(context);
    this.cultureId = cultureId;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    forceLoad();
  }

  @Override
  public FieldList loadInBackground() {
    try {
      return new PoleOnlineApiClient(getContext())
              .getPoleOnlineService()
              .getFieldList(REGION_ID, cultureId)
              .execute()
              .body();
    } catch (IOException e) {
      // After this the method falls through and returns null, as it also does when the response
      // has no body.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception ", e);
    }
    return null;
  }
}
