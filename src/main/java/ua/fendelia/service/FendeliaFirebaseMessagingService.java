/*
 * Turns incoming FCM messages into system notifications. onMessageReceived first parses the data
 * payload into a NotificationPush holding the type, title, message and news or field ids. It posts
 * only when the message has a data payload and also a notification part. Then it picks a builder.
 * News, article, field-message and YouTube types go to sendDataNotification, which opens
 * ContainerActivity with the content id and type as extras. Any other type goes to
 * sendSimpleNotification, which opens MainActivity. Both builders share the idNotification
 * counter, so while one service instance lives, each posted notification gets a new id.
 */
package ua.fendelia.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import ua.fendelia.R;
import ua.fendelia.activity.ContainerActivity;
import ua.fendelia.activity.MainActivity;
import ua.fendelia.data.source.remote.rest.model.NotificationPush;

/**
 * Класс для обработки нотификаций
 * */

public class FendeliaFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FendeliaFirebaseMessaging";

    /**
     * Extra key under which sendDataNotification stores the notification type for
     * ContainerActivity, next to KEY_CONTENT_ID.
     */
    public static final String KEY_TYPE_ID = "key-type-id";
    // Название ключа, для обьекта нотификации из push сообщения <Id новости>, или <Id Поля>
    public static final String KEY_CONTENT_ID = "key-content-id";
    // Название ключа thematic type
    public static final String KEY_EXTRA_PUSH_TYPE = "type";
    // Название ключа, для обьекта нотификации из push сообщения <заголовок сообщения>
    public static final String KEY_EXTRA_PUSH_TITLE = "title";
    // Название ключа, для обьекта нотификации из push сообщения <Id новости>
    public static final String KEY_EXTRA_PUSH_NEWS_ID = "newsId";
    // Название ключа, для обьекта нотификации из push сообщения <текст сообщения>
    public static final String KEY_EXTRA_PUSH_MESSAGE = "message";
    // Название ключа, для обьекта нотификации из push сообщения <Id Поля>
    public static final String KEY_EXTRA_PUSH_FIELD_ID = "fieldId";
    // if type=3 - equal KEY_CONTENT_ID
    public static final String KEY_EXTRA_PUSH_FILED_MESSAGE_ID = "fieldMessageId";
    public static final String KEY_FLAG_NOTIFICATION = "key-flag-notification";

    /**
     * Used both as the notification id and as the PendingIntent request code, and incremented
     * after every notify. It starts at 0 in each new service instance, so a later instance can
     * reuse an id, and notify with an id already on screen replaces that notification.
     */
    public int idNotification = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Проверка на наличие данных в payload
        NotificationPush notificationPush = null;
        // Holds the raw string newsId for the YouTube type only. Otherwise it stays empty, and
        // sendDataNotification takes an empty string to mean the int content id is used.
        String keyIdNews = "";
        // With an empty data map, notificationPush stays null, and the branch below then posts
        // nothing even if a notification part is present.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String,String> payloadData = remoteMessage.getData();
            notificationPush = new NotificationPush();
            // Map.get returns null for a missing key, so title and message may be null here.
            notificationPush.setMessage(payloadData.get(KEY_EXTRA_PUSH_MESSAGE));
            // Integer.parseInt throws when "type" is absent or not numeric; the exception is
            // caught and logged, and the type keeps its default value.
            try{
                notificationPush.setType(Integer.parseInt(payloadData.get(KEY_EXTRA_PUSH_TYPE)));
            } catch (NumberFormatException nfe) {
                Log.d(TAG, "NumberFormatException: " + nfe.toString());
            }
            notificationPush.setTitle(payloadData.get(KEY_EXTRA_PUSH_TITLE));
            // The field ids are parsed only for field-message pushes. They share one try block, so
            // if fieldId fails to parse, fieldMessageId is skipped too and keeps its default.
            if(notificationPush.getType() == ContainerActivity.ID_FIELD_MESSAGE){
                try{
                    notificationPush.setFieldId(Integer.parseInt(payloadData.get(KEY_EXTRA_PUSH_FIELD_ID)));
                    notificationPush.setFieldMessageId(Integer.parseInt(payloadData.get(KEY_EXTRA_PUSH_FILED_MESSAGE_ID)));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "NumberFormatException: " + nfe.toString());
                }
            }

            // For YouTube the newsId is kept as text and not parsed, because it is passed on as a
            // string key. For every other type it is parsed as an int, and a parse failure leaves
            // newsId at its default.
            if (notificationPush.getType() == ContainerActivity.ID_YOUTUBE) {
                keyIdNews = payloadData.get(KEY_EXTRA_PUSH_NEWS_ID);
            } else {
                try{
                    notificationPush.setNewsId(Integer.parseInt(payloadData.get(KEY_EXTRA_PUSH_NEWS_ID)));
                } catch (NumberFormatException nfe) {
                    Log.d(TAG, "NumberFormatException: " + nfe.toString());
                }
            }

            Log.d(TAG, "Message data payload: " + notificationPush.toString());
        }

        // check if message contains a notification

        if (remoteMessage.getNotification() != null) {

            // A null notificationPush means the message had no data payload. In that case a
            // message with only a notification part shows nothing.
            if(notificationPush != null){
                if(notificationPush.getType() == ContainerActivity.ID_NEWS) {
                    // News and article pushes both pass newsId as the content id, with an empty
                    // key string, so the extra is stored as an int.
                    sendDataNotification(remoteMessage.getNotification(), notificationPush.getType(), notificationPush.getNewsId(), "");
                } else if(notificationPush.getType() == ContainerActivity.ID_ARTICLE) {
                    sendDataNotification(remoteMessage.getNotification(), notificationPush.getType(), notificationPush.getNewsId(), "");
                } else if(notificationPush.getType() == ContainerActivity.ID_FIELD_MESSAGE){
                    // Field-message pushes use fieldMessageId, not fieldId, as the content id.
                    sendDataNotification(remoteMessage.getNotification(), notificationPush.getType(), notificationPush.getFieldMessageId(), "");
                } else if(notificationPush.getType() == ContainerActivity.ID_YOUTUBE){
                    // YouTube pushes pass 0 and the string key. The non-empty key makes
                    // sendDataNotification store a String extra and ignore the 0.
                    sendDataNotification(remoteMessage.getNotification(), notificationPush.getType(), 0, keyIdNews);
                } else {
                    // Reached by any type that matches none of the four ContainerActivity
                    // constants, and the resulting notification carries no content extras.
                    sendSimpleNotification(remoteMessage.getNotification());
                }
            }
        }
    }

    /**
     * Метод для формирования обычной нотификации
     * */
    private void sendSimpleNotification(RemoteMessage.Notification remoteMessageNotification) {

        // CLEAR_TOP reuses an existing MainActivity in the task and drops the activities above it,
        // instead of stacking a new copy.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and an intent without extras make every simple notification resolve to
        // the same PendingIntent. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification_comment)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(remoteMessageNotification.getTitle())
                .setContentText(remoteMessageNotification.getBody())
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating a channel with an id that
        // already exists keeps the existing channel, so repeating this on each post is harmless.
        // The channel id is the app name string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.WHITE);
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The counter is incremented only after posting, so the next notification gets the next id
        // instead of replacing this one.
        notificationManager.notify(idNotification, notificationBuilder.build());
        idNotification++;
    }

    /**
     * Метод для формирования нотификации c дополнительной информацией
     * */
    private void sendDataNotification(RemoteMessage.Notification remoteMessageNotification,
                                      int typeNotification,
                                      int contentId,
                                      String keyContentId) {

        // NEW_TASK together with CLEAR_TASK starts ContainerActivity in a fresh task and clears
        // whatever that task held before.
        Intent intent = new Intent(this, ContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        // The same KEY_CONTENT_ID key carries an int for news, article and field messages and a
        // String for YouTube. The choice depends only on whether keyContentId is empty.
        if (TextUtils.isEmpty(keyContentId)) {
            bundle.putInt(KEY_CONTENT_ID, contentId);
        } else {
            bundle.putString(KEY_CONTENT_ID, keyContentId);
        }
        // The type travels with the content id so the receiving screen can tell which kind of
        // content the id refers to.
        bundle.putInt(KEY_TYPE_ID, typeNotification);
        intent.putExtras(bundle);
        // Extras are ignored when PendingIntents are matched, so each notification id gets its own
        // request code, and a notification that replaces one of the same id updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, idNotification, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification_comment)
                .setContentTitle(remoteMessageNotification.getTitle())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentText(remoteMessageNotification.getBody())
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.WHITE);
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Uses the same idNotification value as the PendingIntent request code above, and then
        // advances it.
        notificationManager.notify(idNotification, notificationBuilder.build());
        idNotification++;
    }
}
