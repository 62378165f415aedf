/*
 * Downloads the message list of one field from the PoleOnline service on a background thread. The
 * field id is fixed at construction, and every start forces a new request. An I/O failure is
 * reported to Crashlytics, logged, and turned into a null result.
 */
package ua.fendelia.loader;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import ua.fendelia.data.source.remote.rest.PoleOnlineApiClient;
import ua.fendelia.data.source.remote.rest.model.FieldMessageList;

public class FieldMessageListLoader extends AsyncTaskLoader<FieldMessageList> {
  private static final String TAG = "FieldMessageListLoader";
  /**
   * Set once in the constructor; a different field needs a new loader.
   */
  private int fieldId;

  public FieldMessageListLoader(Context context, int fieldId) {
    super(context);
    this.fieldId = fieldId;
  }

  @Override
  protected void onStartLoading() {
    super.onStartLoading();
    forceLoad();
  }

  @Override
  public FieldMessageList loadInBackground() {
    try {
      return new PoleOnlineApiClient(getContext())
              .getPoleOnlineService()
              .getFieldMessageList(fieldId)
              .execute()
              .body();
    } catch (IOException e) {
      // Callers get null here and also when the response body is empty.
      Crashlytics.logException(e);
      Log.d(TAG, "loadInBackground: exception ", e);
    }
    return null;
  }
}
