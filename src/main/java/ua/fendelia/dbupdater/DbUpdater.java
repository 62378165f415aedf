/*
 * Keeps a local database file, opened through DBFlow under DB_NAME, in step with a remote version.
 * checkUpdate asks the server asynchronously, and checkVersions compares the answer with major and
 * minor numbers stored in SharedPreferences, reporting changes to the listener. After a download,
 * the caller passes the temp file to setTmpDbFile and then calls onDownloadComplete. That call
 * closes the DBFlow database, copies the temp file over DB_FILENAME, and records the new minor
 * version. A failed copy instead sets the backup flag and copies the bundled asset
 * DB_BACKUP_FILENAME into place. The listener must be set before checkUpdate or checkVersions
 * runs, because neither checks it for null.
 */
package ua.fendelia.dbupdater;

import android.content.SharedPreferences;
import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.fendelia.dbupdater.model.Update;

public class DbUpdater {

    public static final String DB_FILENAME = "data_updated.db";
    public static final String DB_BACKUP_FILENAME = "data_backup.db";
    public static final String DB_NAME = "data_updated";
    public static final String SHARED_PREFS = "db_updater";
    private static final String TAG = "DbUpdater";
    private static final String BASE_URL = "http://dbupdate.example/";
    public static final String TEMP_DB_FILENAME = "tmp-data_updated.db";
    public static final String MINOR_VERSION = "minor_version";
    public static final String MAJOR_VERSION = "major_version";
    public static final String USE_BACKUP = "use_backup";

    /**
     * Until a download has succeeded and called useBackup(false), isUseBackup reports true.
     */
    public static final boolean DEF_VALUE_BACKUP = true;

    private SharedPreferences preferences;

    private ServiceApi api;
    private OnVersionChanged versionChangedListener;
    private File tmpDbFile;
    /**
     * Reset at the start of each swapDatabases call and set when the temp file cannot be opened or
     * the copy throws; onDownloadComplete reads it straight after the swap.
     */
    private boolean replaceFailed;


    public DbUpdater(SharedPreferences preferences) {
        this.preferences = preferences;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        api = retrofit.create(ServiceApi.class);
    }

    public void checkUpdate() {
        // The callback runs on Retrofit's callback executor, and non-successful responses and
        // network failures are both dropped without notifying the listener.
        api.checkUpdate().enqueue(new Callback<Update>() {
            @Override
            public void onResponse(Call<Update> call, Response<Update> response) {
                if (response != null && response.isSuccessful()) {
                    Log.d(TAG, "checkUpdate: update - " + response.body());
                    checkVersions(response.body());
                }
            }

            @Override
            public void onFailure(Call<Update> call, Throwable t) {

            }
        });
    }

    public void restoreBackup() {
        try {
            // The asset is opened before the database is closed, so if it cannot be opened, the
            // IOException leaves the live database untouched.
            InputStream backupFile = FlowManager.getContext().getAssets().open(DB_BACKUP_FILENAME);
            FlowManager.getDatabase(DB_NAME).close();
            replaceDatabase(backupFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isUseBackup() {
        return preferences.getBoolean(USE_BACKUP, DEF_VALUE_BACKUP);
    }

    public void useBackup(boolean isUse) {
        preferences.edit().putBoolean(USE_BACKUP, isUse).apply();
    }

    public void setTmpDbFile(File tmpDbFile) {
        this.tmpDbFile = tmpDbFile;
    }

    /**
     * Example: stored major 2 and minor 3, with an update of major 3 and minor 0, fires
     * majorChanged, stores major 3, then fires minorChanged. On a fresh install, both stored
     * values are -1, so the major version is saved silently and initialUpdate fires. The minor
     * version is not written here, so it keeps differing until onDownloadComplete succeeds.
     */
    public void checkVersions(Update update) {
        int currentMinorVersion = preferences.getInt(MINOR_VERSION, -1);
        int currentMajorVersion = preferences.getInt(MAJOR_VERSION, -1);

        Log.d(TAG, String.valueOf(currentMinorVersion));

        if (currentMajorVersion != update.getMajorVersion()) {
            if (currentMajorVersion != -1) {
                versionChangedListener.majorChanged(update);
            }
            preferences.edit().putInt(MAJOR_VERSION, update.getMajorVersion()).apply();
        }

        if (currentMinorVersion != update.getMinorVersion()) {
            if (currentMinorVersion != -1) {
                versionChangedListener.minorChanged(update);
            } else {
                versionChangedListener.initialUpdate(update);
            }
        }
    }

    public void onDownloadComplete(Update update) {
        // The DBFlow handle is closed first so that the file is not held open while it is deleted
        // and rewritten.
        FlowManager.getDatabase(DB_NAME).close();
        swapDatabases();
        if (replaceFailed) {
            onError();
            return;
        }
        // The minor version is recorded only after a successful swap, so a failed install is
        // offered again by the next checkVersions.
        preferences.edit().putInt(MINOR_VERSION, update.getMinorVersion()).apply();
        useBackup(false);
    }

    private void replaceDatabase(InputStream file) {
        File outputFile = FlowManager.getContext().getDatabasePath(DB_FILENAME);
        outputFile.getParentFile().mkdirs();
        // The old file is deleted before the copy; if writeDB then throws, replaceFailed is the
        // only signal that the file at this path is incomplete.
        if (outputFile.isFile() && outputFile.exists()) {
            boolean delete = outputFile.delete();
            Log.d(TAG, "replaceDatabase: result of deleting db - " + delete);
        }
        try {
            writeDB(outputFile, file);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "replaceDatabase: error");
            replaceFailed = true;
        }
    }

    private void writeDB(File fileToWriteInto, InputStream inputStream) throws IOException {
        OutputStream output = new FileOutputStream(fileToWriteInto);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; a 1024-byte buffer never yields 0
        // from a blocking stream.
        while ((length = inputStream.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        inputStream.close();
    }

    public void setVersionChangedListener(OnVersionChanged versionChangedListener) {
        this.versionChangedListener = versionChangedListener;
    }

    /**
     * Requires setTmpDbFile to have been called beforehand; the result is left in replaceFailed
     * rather than returned.
     */
    public void swapDatabases() {
        replaceFailed = false;
        InputStream tempStream = null;
        try {
            tempStream = new FileInputStream(tmpDbFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            replaceFailed = true;
            return;
        }

        replaceDatabase(tempStream);
        try {
            // writeDB already closes the stream after a full copy; closing it here also covers the
            // case where writeDB threw before reaching its own close.
            tempStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onError() {
        // The flag is set before the copy, so callers checking isUseBackup see true even if
        // restoreBackup itself fails.
        useBackup(true);
        restoreBackup();
    }


    public interface OnVersionChanged {
        void majorChanged(Update update);

        void minorChanged(Update update);

        void initialUpdate(Update update);
    }
}
