/*
 * Handles Firebase Cloud Messaging callbacks: new device tokens go to Preferences, and incoming
 * messages are logged, with a visible notification posted only when the message carries a
 * notification part. onMessageReceived passes that part's title and body to sendNotification.
 * sendNotification starts the default ringtone and the bundled "ship" sound through MediaPlayer,
 * registers the "fcm_default_channel" channel, and posts the notification with a tap action that
 * opens HomeActivity.
 */
package com.garnotra.yogaemsapp;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;

/**
 * The system creates this service and calls its callbacks. The orderid field is written from the
 * data payload and keeps its value between messages.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static String TAG = "MyFirebaseMsgService";
    private Class<Object> context;
    private final static int REQUEST_MULTIPLE_PERMISSIONS = 2;
    private final static int REQUEST_NOTIFICATION_PERMISSION = 1;
    Activity activity;
    String encrypted = "";
    String decryptedString = "";
    String jsonFormattedString = "";
    String title;
    private String orderid;

    @Override
    public void onNewToken(String deviceTokenNumber) {
        // The superclass hook runs first, then the token is handed to Preferences. A rotated token
        // reaches this callback again, so the stored value follows the latest one.
        super.onNewToken(deviceTokenNumber);
        Log.e("NEW_TOKEN", "Device token refreshed");
        Preferences.getIns().setDeviceToken(deviceTokenNumber);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "get DATA-->" + remoteMessage.getData().toString());
        Log.d(TAG, "get From -->" + remoteMessage.getFrom());
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Only messages with data set orderid. A message without data leaves the earlier orderid
        // in place.
        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            orderid = remoteMessage.getData().get("orderid");
            Log.d(TAG, "orderid: " + orderid);

        }
        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "Message Notification tittle " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }


        // Data-only messages stop after logging and show nothing.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }


    }

    private void sendNotification(String title, String body) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets a service context start the activity. CLEAR_TOP reuses an existing
        // HomeActivity by finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose contents are replaced each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // URI for custom sound
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ship);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // create returns null when the URI cannot be prepared. The completion listener releases
        // each player after playback ends.
        MediaPlayer ringtonePlayer = MediaPlayer.create(getApplicationContext(), defaultSoundUri);
        if (ringtonePlayer != null) {
            ringtonePlayer.setOnCompletionListener(MediaPlayer::release);
            ringtonePlayer.start();
        }
        Log.d("NotificationSound", "Sound URI: " + soundUri);
        // Alternating off/on durations in milliseconds: wait 0, vibrate 100, pause 500, vibrate
        // 1000.
        long[] vibrationPattern = {0, 100, 500, 1000};

        // Builder sound and vibration apply below Android O. From O onward, the channel's settings
        // govern. Setting bigLargeIcon to null hides the large icon while the notification is
        // expanded.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.drawable.yoga)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.appicon))

                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(BitmapFactory.decodeResource(getResources(), R.drawable.appicon))
                                .bigLargeIcon((Bitmap) null))
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setSound(defaultSoundUri, 50)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setVibrate(vibrationPattern)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();

// Custom sound URI, played directly
        Uri customSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ship);


        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        MediaPlayer customPlayer = MediaPlayer.create(getApplicationContext(), customSoundUri);
        if (customPlayer != null) {
            customPlayer.setOnCompletionListener(MediaPlayer::release);
            customPlayer.start();
        }

        // Once a channel id exists, later calls do not change its sound or vibration. New values
        // need a different id or a fresh install.
        NotificationChannel channel = new NotificationChannel("fcm_default_channel",
                "Default Channel",
                NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Channel for default notifications");
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setSound(defaultSound, audioAttributes);
        channel.setVibrationPattern(vibrationPattern);
        channel.setBypassDnd(true);
        notificationManager.createNotificationChannel(channel);

        Log.d("NotificationChannel", "Channel created with sound URI: " + soundUri);
        // Every message posts with id 0, so each new notification replaces the one already shown.
        notificationManager.notify(0, notificationBuilder.build());
        Log.d("Notification", "Notification sent with sound URI: " + soundUri);
    }


}
