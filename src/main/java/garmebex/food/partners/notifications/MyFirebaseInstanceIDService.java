/*
 * Receives Firebase Cloud Messaging pushes for the app. Every incoming message first starts
 * OrderDetailsService in the foreground; a message with a notification payload is then shown
 * through sendNotification and stored through NotificationUtils, while a data payload is only
 * logged. sendNotification builds a notification that opens HomeScreenActivity with a
 * FRAGMENT_NAME extra of PENDING_FRAGMENT, sets up a high-importance channel with a bundled bell
 * sound, and posts it under a fixed id.
 */
package garmebex.food.partners.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.foregroundservice.OrderDetailsService;
import garmebex.food.partners.utilities.NotificationUtils;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    /**
     * The builder and the channel both use this id; they must match for the notification to land
     * on the configured channel.
     */
    public static final String ANDROID_CHANNEL_ID = "garmebex.food.partners";
    public static final String ANDROID_CHANNEL_NAME = "GARMEBEX CHANNEL";

    private static final String TAG = "MyFirebaseIIDService";
    private Context mContext;
    private NotificationUtils mNotificationUtils;

    @Override
    public void onNewToken( String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN-->>", token);
        mContext = getApplicationContext();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("Firebase-->>", "Inside onMessageReceived");

        // Runs before any payload check, so even data-only messages restart the service.
        startServiceOnNotifiying();

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            sendNotification(notification);
            // Saving happens after the notification is posted, using the title and body from the
            // same payload.
            mNotificationUtils = new NotificationUtils(getApplicationContext());
            mNotificationUtils.saveNotification(notification.getTitle(), notification.getBody());

        }
        //Check if message contains data payload.
        if (remoteMessage.getData().size() > 0) {

            Log.e(TAG, "Data_Payload_getData:-->>> " + remoteMessage.getData().toString());
            if (remoteMessage.getNotification() != null) {
                Log.e("Data_notification->>> ", "" + remoteMessage.getNotification().getBody());
            }
        }

    }

    private void sendNotification(RemoteMessage.Notification notification) {
        Log.e(TAG, "DATA_Notification:-->>> " +notification);

        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cook_logo);
        Intent intent=new Intent(this, HomeScreenActivity.class);
        intent.putExtra("FRAGMENT_NAME", "PENDING_FRAGMENT");
        // CLEAR_TOP brings an existing HomeScreenActivity forward and closes the activities above
        // it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // Android 12 and later demand an explicit mutability flag, so MUTABLE is chosen there;
        // older versions get a one-shot immutable intent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        // custom alert sound bundled with the app
        Uri defaultSoundUri  = Uri.parse("android.resource://garmebex.food.partners/" + R.raw.foreground_bell);
        // Lights blink 1000 ms on and 300 ms off; sound, lights and vibration set on the builder
        // apply on versions without channels, while the channel below governs newer ones.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setContentInfo(notification.getTitle())
                .setLargeIcon(iconBitmap)
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Once a channel with this ID exists, creating it again can update only its name and
        // description. Importance and sound keep their first values, so the channel is created
        // once, below, after the sound and high importance are set on it.
        NotificationChannel mNotificationChannel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationChannel.setDescription("channel description");
        mNotificationChannel.setShowBadge(true);
        mNotificationChannel.canShowBadge();
        mNotificationChannel.enableLights(true);
        mNotificationChannel.setLightColor(Color.RED);
        mNotificationChannel.enableVibration(true);
        mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

        // Uri.parse returns a Uri for any string, so this branch runs each time and replaces the
        // vibrate-only defaults with vibrate plus lights.
        if (defaultSoundUri != null) {
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
            // USAGE_ALARM makes the channel sound play on the alarm stream, the same stream the
            // settings screen adjusts.
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            // The channel above gets its sound and high importance before it is created.
            mNotificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.setSound(defaultSoundUri, attributes);
        }
        notificationManager.createNotificationChannel(mNotificationChannel);
        // Fixed id 0 means each new message replaces the notification already shown rather than
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }


    private void startServiceOnNotifiying() {
        Log.e("startServiceOnNoti---> ", "Restarting the Foregeround service....");
        Intent serviceIntent = new Intent(getApplicationContext(), OrderDetailsService.class);
        // Called on every message; starting an already running service again just delivers another
        // start request to it.
        startForegroundService(serviceIntent);
    }
}
