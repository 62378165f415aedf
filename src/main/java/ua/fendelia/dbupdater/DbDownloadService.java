/*
 * Downloads a database file on the IntentService worker thread. It reads an Update from the start
 * intent, streams its URL through Retrofit into the temporary database path named by
 * DbUpdater.TEMP_DB_FILENAME, and reports through LocalBroadcastManager. Progress goes out as
 * MESSAGE_PROGRESS, throttled by elapsed time, followed by a final 100% message. Any failure
 * results in a MESSAGE_ERROR broadcast with no extras. The Update read at the start is kept in a
 * field so each progress broadcast can carry it back to the receiver.
 */
package ua.fendelia.dbupdater;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import ua.fendelia.dbupdater.model.Download;
import ua.fendelia.dbupdater.model.Update;

public class DbDownloadService extends IntentService {

    public final static String BASE_URL = "http://dbupdate.example/";

    public static final String EXTRA_DOWNLOAD = "download";
    /**
     * Serves as the key for both the incoming Update in the start intent and the Update attached
     * to every progress broadcast.
     */
    public static final String EXTRA_UPDATE = "extra-download";
    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String MESSAGE_ERROR = "message_error";

    /**
     * Whole mebibytes of the body's reported length, truncated toward zero, kept between reads of
     * the loop.
     */
    private int totalFileSize;
    private Update update;

    private static final String TAG = "DbDownloadService";

    public DbDownloadService() {
        super("DbDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        update = intent.getParcelableExtra(EXTRA_UPDATE);
        // A null Update or an empty URL ends the call with no broadcast of any kind, progress or
        // error.
        if (update != null && !update.getUrl().isEmpty()) {
            initDownload(update.getUrl());
        }
    }

    private void initDownload(String url) {
        // Retrofit requires a base URL even here, because the @Url argument replaces it; a
        // relative URL is resolved against BASE_URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
        ServiceApi api = retrofit.create(ServiceApi.class);
        Call<ResponseBody> call = api.downloadDb(url);
        ResponseBody body;
        try {
            // The synchronous execute is acceptable because onHandleIntent already runs off the
            // main thread.
            Response<ResponseBody> response = call.execute();
            body = response.body();
            if (body != null && response.isSuccessful()) {
                downloadFile(body);
            } else {
                sendError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendError();
        }
    }

    private void downloadFile(ResponseBody body) throws IOException {
        int count;
        byte[] data = new byte[1024 * 4];
        long fileSize = body.contentLength();
        InputStream input = new BufferedInputStream(body.byteStream(), 8192);
        File outputFile = getDatabasePath(DbUpdater.TEMP_DB_FILENAME);
        // Any leftover temp file from an earlier run is removed so the new download does not mix
        // with old bytes.
        if (outputFile.isFile() && outputFile.exists()) {
            boolean delete = outputFile.delete();
            Log.d(TAG, "downloadFile: result of deleting db - " + delete);
        }
        // Creates the databases directory on a first run, where getDatabasePath may point into a
        // folder that does not exist yet.
        outputFile.getParentFile().mkdirs();

        OutputStream output = new FileOutputStream(outputFile);
        long total = 0;
        long startTime = System.currentTimeMillis();
        int timeCount = 1;
        while ((count = input.read(data)) != -1) {
            total += count;
            totalFileSize = (int) ((double) (fileSize) / (1024 * 1024));
            // For example, with a 5,242,880-byte body and 2,621,440 bytes read, the size here is
            // 5, this value is Math.round(2.5) = 3, and progress is 50.
            double current = Math.round(total / (Math.pow(1024, 2)));

            int progress = (int) ((total * 100) / fileSize);

            long currentTime = System.currentTimeMillis() - startTime;

            Download download = new Download();
            download.setTotalFileSize(totalFileSize);

            // progress is broadcast at most once per elapsed second
            if (currentTime > 1000 * timeCount) {
                download.setCurrentFileSize((int) current);
                download.setProgress(progress);
                sendIntent(download);
                timeCount++;
            }
            // The chunk is written after the progress check, so a reported size can run ahead of
            // the bytes actually on disk by one buffer.
            output.write(data, 0, count);
        }
        // The completion broadcast is sent from inside the loop's method, so it fires only if
        // every read and write finished without throwing.
        onDownloadComplete();
        output.flush();
        output.close();
        input.close();
    }


    private void sendIntent(Download download) {
        Intent intent = new Intent(MESSAGE_PROGRESS);
        intent.putExtra(EXTRA_DOWNLOAD, download);
        intent.putExtra(EXTRA_UPDATE, update);
        LocalBroadcastManager.getInstance(DbDownloadService.this).sendBroadcast(intent);
    }

    private void sendError() {
        Intent intent = new Intent(MESSAGE_ERROR);
        LocalBroadcastManager.getInstance(DbDownloadService.this).sendBroadcast(intent);
    }

    private void onDownloadComplete() {
        // Only progress is set; the size fields are left at their defaults, so receivers should
        // treat a progress of 100 as the completion signal.
        Download download = new Download();
        download.setProgress(100);
        sendIntent(download);
    }
}
