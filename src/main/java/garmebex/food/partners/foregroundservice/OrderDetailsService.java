/*
 * A foreground service that repeatedly fetches a day's master order data, saves it through
 * OrderRepository and posts a "New Order Arrived" alert for each pending order. It does this only
 * while the background-service flag in shared preferences is set. onCreate goes foreground, and
 * onStartCommand picks the date and replaces the repeating Timer. Each Timer tick hands
 * getMasterDataTask to a single-thread executor, which enqueues a Retrofit call. A "Token
 * mismatch" reply from either request clears the stored session and the flag, opens login and
 * stops the service. While the flag stays set, onTaskRemoved and onDestroy start the service
 * again.
 */
package garmebex.food.partners.foregroundservice;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.activities.LoginActivity;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofit.RetrofitApiServices;
import garmebex.food.partners.retrofit.RetrofitFactory;
import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.PendingEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsService extends Service {

    private static final String TAG = "OrderDetailsService";
    /**
     * This is the channel id for order alerts played with alarm usage; alerts with notification
     * usage use this id plus ".notification".
     */
    public static final String ANDROID_CHANNEL_ID = "garmebex.food.partners";
    public static final String ANDROID_CHANNEL_NAME = "GARMEBEX CHANNEL";
    //new notification global decs.............
    private String NOTIFICATION_CHANNEL_ID = "1";
    /**
     * These three hold the ongoing foreground notification built in showNotification, which is
     * posted on channel "1".
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    private NotificationChannel notificationChannel;

    private Handler liveOrderHandler = new Handler();
    /**
     * There is at most one live Timer per instance. onStartCommand cancels the old one before
     * creating a new one, so repeated start commands do not stack schedules.
     */
    private Timer liveOrderTimer = null; // initialize Timer
    /**
     * This is the application context, set in onCreate before any start command. Every preference
     * read and write goes through it.
     */
    private Context context;
    /**
     * A single worker thread, so queued syncs start one at a time. It is shut down in onDestroy.
     */
    ScheduledExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();

    RetrofitApiServices retrofitServices = RetrofitFactory.getretrofit().create(RetrofitApiServices.class);
    /**
     * The date string sent with every master-data request. onStartCommand sets it, and the
     * executor thread reads it on each tick.
     */
    private String selecDate;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started; any attempt to bind to it throws.
        throw new UnsupportedOperationException("NOT_YET_IMPLEMENTED");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("RUNNER : ", "OnCreate... \n");
        context = getApplicationContext();
        // Going foreground at creation meets the requirement of startForegroundService, which
        // onDestroy uses to bring the service back.
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("onStartCommand----->> ", "\nPERFORMING SERVICE....");
        try {
            // The flag gates polling. When it is off, the service stops itself instead of
            // scheduling syncs.
            if (SharedPreferenceManager.getBackgroundServiceFlag(context)) {

                // A date passed by the caller wins; otherwise, also when the system restarts the
                // service with no intent, today's date in dd/MM/yyyy is used.
                if (intent != null && intent.hasExtra("date")) {
                    selecDate = intent.getStringExtra("date");
                    Log.e("selecDate--->>", "" + selecDate);
                } else {
                    selecDate = CommonUtility.getCurrentDate("dd/MM/yyyy");
                }

                //call get on going order data service
                if (selecDate != null) {
                    // For example, two start commands in a row leave exactly one timer running,
                    // for the most recent date.
                    if (liveOrderTimer != null) {
                        liveOrderTimer.cancel();  // Cancel the Timer
                    }
                    try {
                        liveOrderTimer = new Timer();  // Recreate a new Timer
                        // The initial delay is 0, so the first sync fires at once, then every
                        // AppConfig.UPDATE_INTERVAL milliseconds. At fixed rate, late ticks are
                        // run in quick succession to catch up.
                        liveOrderTimer.scheduleAtFixedRate(new OrderDataSyncTimerTask(), 0, AppConfig.UPDATE_INTERVAL);
                    } catch (IllegalStateException ex) {
                        System.out.println(" LiveLoc timr error" + ex.toString());
                    } catch (OutOfMemoryError ex) {
                        Log.e("OutOfMemoryError", "" + ex);
                    }
                }

            } else {
                // Stopping here triggers onDestroy, which sees the flag off and does not restart
                // the service.
                context.stopService(new Intent(getApplicationContext(), OrderDetailsService.class));
            }
        } catch (NullPointerException ex) {
            Log.e("NullPointerExcep<<->>", "" + ex);
        }
        // The user-details request runs once per start command, whether or not the flag is set,
        // unlike the master-data sync, which runs on every tick.
        getUserDataTask();
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("onTaskRemoved : ", "\nRemoving....");
        // When the app's task is removed from recents, a PendingIntent with request code 1 is
        // built to start this service again.
        Intent restartService = new Intent(getApplicationContext(), OrderDetailsService.class);
        PendingIntent restartServicePI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must declare its mutability, so the newer branch
            // passes FLAG_MUTABLE. The older branch uses a one-shot, immutable intent.
            restartServicePI = PendingIntent.getService(this, 1, restartService, PendingIntent.FLAG_MUTABLE);
        } else {
            restartServicePI = PendingIntent.getService(this, 1, restartService, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        AlarmManager alarmService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 1000 ms later on the elapsed-since-boot clock and wakes the device if it
        // is asleep.
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, restartServicePI);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        Log.e("RUNNER : ", "\nDestroyed....");
        // While the flag is set, destruction is treated as unwanted and the service is started
        // again in the foreground, with its own timer. Either way this instance's timer and worker
        // end, so no more syncs fire from it.
        backgroundExecutor.shutdown();
        if (liveOrderTimer != null) {
            liveOrderTimer.cancel();  // Cancel the Timer
        }
        if (SharedPreferenceManager.getBackgroundServiceFlag(context)) {
            startForegroundService(new Intent(getApplicationContext(), OrderDetailsService.class));
        } else {
            Log.e("onDestroy-->>", "canceling all services..");
            stopService(new Intent(getApplicationContext(), OrderDetailsService.class));
        }
        super.onDestroy();
    }

    /**
     * Builds the ongoing, non-dismissable notification, registers channel "1" for it and promotes
     * the service to the foreground.
     */
    public void showNotification() {
        Bitmap notiLargeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_sidemenu);
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later, sound, vibration and priority come from the channel, so the
        // channel set up below governs how this notification behaves.
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

                .setContentTitle("RY Partner Central")
                .setContentText("Order details service running...")
                .setTicker("Live...")
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setLargeIcon(notiLargeIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{1000})
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_logo_sidemenu);

        notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Order Notifications", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setVibrationPattern(new long[]{1000});
        notificationChannel.enableVibration(true);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Re-registering an existing channel id does not change the importance or sound it was
        // first created with.
        mNotifyManager.createNotificationChannel(notificationChannel);
        // The id must not be 0 for startForeground. Id 1 also keeps this notification apart from
        // order alerts, which use id 0.
        startForeground(1, mBuilder.build());

    }

    /**
     * Runs on the Timer's thread and only queues the work on the executor, so the Timer thread
     * never waits on the network.
     */
    class OrderDataSyncTimerTask extends TimerTask {

        @Override
        public void run() {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The call is only enqueued, so this returns quickly. If responses take longer
                    // than the interval, several requests can be in flight at once.
                    getMasterDataTask();
                }
            });
        }
    }


    /**
     * Credentials are read from preferences on every tick, so values cleared by a logout are what
     * the next tick sends.
     */
    public void getMasterDataTask() {

        String userPhoneNo = SharedPreferenceManager.getPhoneNumber(context);
        String userLoginToken = SharedPreferenceManager.getLoginToken(context);
        String restID = SharedPreferenceManager.getRestaurentId(context);
        String deviceID;
        // From Android 10 a new random UUID is sent with each request, so the value differs
        // between ticks. Earlier versions send the value from CommonUtility.getDeviceImei.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceID = UUID.randomUUID().toString();
        } else {
            deviceID = CommonUtility.getDeviceImei(context);
        }
        String secOrdId = SharedPreferenceManager.getSeperateOrdId(context);

        String tokenVal = AppConfig.firebaseNewToken;

        Log.e("Rest_ID_Param-->", "" + restID + " && " + deviceID);

        // The server is asked for the order data of selecDate, authenticated by phone number and
        // login token.
        retrofitServices.getMasterSyncData(userPhoneNo, userLoginToken, restID, selecDate, deviceID, secOrdId, tokenVal)
                .enqueue(new Callback<MasterDataEntity>() {
                    @Override
                    public void onResponse(Call<MasterDataEntity> call, Response<MasterDataEntity> response) {
                        Log.e("Response-MasterData-->>", "" + response);
                        CustomProgressBar.progressBarStop();

                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("Response_OrderDetail-->", "" + response.body());
                            try {
                                MasterDataEntity masterDataEntity = response.body();
                                Log.e("MasterDataEntity-->>>>>", "" + masterDataEntity);

                                String respStatus = masterDataEntity.getStatus();
                                // Status is compared case-insensitively, so "SUCCESS" and
                                // "success" both match. A null status throws and lands in the
                                // NullPointerException catch below.
                                if (respStatus.equalsIgnoreCase("Success")) {
                                    //save the data into database.............
                                    //Called the method to store data into database- Orderid wise
                                    OrderRepository.getInstance().saveMasterOrderDataToDb(masterDataEntity, context);

                                    //for the pending notification service in background
                                    if (masterDataEntity.getOrderDetailsEntity() != null) {
                                        List<PendingEntity> pendingLists = new ArrayList<>();
                                        // A null pending list throws NullPointerException here,
                                        // which is caught below after the data was already saved.
                                        pendingLists.addAll(masterDataEntity.getOrderDetailsEntity().getPendingList());

                                        final ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
                                        ActivityManager.getMyMemoryState(myProcessInfo);
                                        // This is true whenever the process importance is anything
                                        // other than IMPORTANCE_FOREGROUND.
                                        isInBackground = myProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

                                        if (pendingLists.size() > 0) {
                                            // Every pending order gets an alert on every tick for
                                            // as long as it stays pending. All alerts share
                                            // notification id 0, so with three pending orders only
                                            // the last one remains visible.
                                            for (PendingEntity pendingOrder : pendingLists) {
                                                // Only a user type of exactly "1" receives alerts.
                                                // The check runs once per order inside the loop.
                                                if (SharedPreferenceManager.getUsertype(context).equals("1")) {
                                                    sendNotification(pendingOrder);
                                                }
                                            }
                                        }
                                    }

                                } else if (respStatus.equalsIgnoreCase("Failed")) {
                                    //handle with error type....
                                    Log.e("Resp_stat_failed->>>", masterDataEntity.getMessage());
                                    // The message is matched case-insensitively against "Token
                                    // mismatch"; any other failure message is only logged.
                                    if (masterDataEntity.getMessage().equalsIgnoreCase("Token mismatch")) {
                                        OrderRepository.sendLogoutEvents("Token mismatch-OrderDetailService");
                                        //call the logout success from here
                                        Intent logoutIntent = new Intent(context, LoginActivity.class);
                                        // Starting an activity from a service needs
                                        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also removes the
                                        // existing task, so the login screen becomes its root.
                                        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(logoutIntent);
                                        Toast.makeText(OrderDetailsService.this, "Token Mismatch!", Toast.LENGTH_LONG).show();

                                        //Clear all the stored Shared Preferences
                                        SharedPreferenceManager.setLoginSession(context, false);
                                        SharedPreferenceManager.setLoginToken(context, "");
                                        SharedPreferenceManager.setUserId(context, "");
                                        SharedPreferenceManager.setPhoneNumber(context, "");
                                        SharedPreferenceManager.setVendorMgrPhoneNumber(context, "");
                                        SharedPreferenceManager.setVendorName(context, "");
                                        SharedPreferenceManager.setHomeRestId(context, "");
                                        SharedPreferenceManager.setRestaurentId(context, "");
                                        SharedPreferenceManager.setRestaurentName(context, "");
                                        SharedPreferenceManager.setSeperateOrdId(context, "");
                                        // Stop syncing as the manual logout does; else each later tick logs out again.
                                        SharedPreferenceManager.setBackgroundServiceFlag(context, false);
                                        // The flag was cleared on the line above, so the onDestroy
                                        // that follows does not start the service again.
                                        stopSelf();
                                    }
                                }

                            } catch (NullPointerException ex) {
                                CustomProgressBar.progressBarStop();
                                Log.e("NullPoin-getMasterData", "" + ex.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MasterDataEntity> call, Throwable t) {
                        //handling the error
                        CustomProgressBar.progressBarStop();
                        // Both branches only log, with no retry; for the master-data call, the
                        // next timer tick is the retry.
                        if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                            Log.e("onRetrofitTaskFailure", t.toString());
                        } else {
                            Log.e("onRetitTaskNetworkFail", t.toString());
                        }
                    }
                });

    }

    /**
     * Fetches the user's details once per start command. It saves them through OrderRepository,
     * keeps the menu link in preferences, and logs out on "Token mismatch" just as the master-data
     * sync does.
     */
    public void getUserDataTask() {

        String userPhoneNo = SharedPreferenceManager.getPhoneNumber(context);
        String userLoginToken = SharedPreferenceManager.getLoginToken(context);

        retrofitServices.getUserDetails(userPhoneNo, userLoginToken).enqueue(new Callback<UserListEntity>() {
            @Override
            public void onResponse(Call<UserListEntity> call, Response<UserListEntity> response) {
                Log.e("Response-UserList-->>", "" + response);
                CustomProgressBar.progressBarStop();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        UserListEntity userListEntity = response.body();
                        Log.e("UserList-Entity-->>>>>", "" + userListEntity);

                        String respStatus = userListEntity.getStatus();
                        if (respStatus.equalsIgnoreCase("Success")) {
                            //save the data into database.............
                            //Called the method to store data into database- UserId wise
                            OrderRepository.getInstance().saveUserDataToDb(userListEntity, context);
                            // The menu link is stored in preferences even if it is null in the
                            // response.
                            SharedPreferenceManager.setMyMenuUrl(context, userListEntity.getLinkMyMenu());
                            Log.e("getLinkMyMenu-->>>>>", "" + userListEntity.getLinkMyMenu());
                        } else if (respStatus.equalsIgnoreCase("Failed")) {
                            //handle with error type....
                            Log.e("Resp_stat_failed->>", userListEntity.getMessage());
                            if (userListEntity.getMessage().equalsIgnoreCase("Token mismatch")) {
                                OrderRepository.sendLogoutEvents("Token mismatch-UserListService");
                                //call the logout success from here
                                Intent logoutIntent = new Intent(context, LoginActivity.class);
                                logoutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(logoutIntent);
                                Toast.makeText(OrderDetailsService.this, "Token Mismatch!", Toast.LENGTH_LONG).show();

                                //Clear all the stored Shared Preferences
                                SharedPreferenceManager.setLoginSession(context, false);
                                SharedPreferenceManager.setLoginToken(context, "");
                                SharedPreferenceManager.setUserId(context, "");
                                SharedPreferenceManager.setPhoneNumber(context, "");
                                SharedPreferenceManager.setVendorMgrPhoneNumber(context, "");
                                SharedPreferenceManager.setVendorName(context, "");
                                SharedPreferenceManager.setHomeRestId(context, "");
                                SharedPreferenceManager.setRestaurentId(context, "");
                                SharedPreferenceManager.setRestaurentName(context, "");
                                SharedPreferenceManager.setSeperateOrdId(context, "");
                                SharedPreferenceManager.setBackgroundServiceFlag(context, false);
                                // The flag is cleared before stopSelf, so onDestroy treats this
                                // stop as wanted and does not restart the service.
                                stopSelf();
                            }
                        }

                    } catch (NullPointerException ex) {
                        CustomProgressBar.progressBarStop();
                        Log.e("NullPoin-getUserTask", "" + ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListEntity> call, Throwable t) {
                //handling the error
                CustomProgressBar.progressBarStop();
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    Log.e("onRetrofitTaskFailure", t.toString());
                } else {
                    Log.e("onRetitTaskNetworkFail", t.toString());
                }
            }
        });
    }


    /**
     * Posts one order alert. Tapping it opens HomeScreenActivity, and the sound is routed by the
     * user's sound option.
     */
    private void sendNotification(PendingEntity pendingOrder) {
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_sidemenu);
        Intent intent = new Intent(this, HomeScreenActivity.class);
        // CLEAR_TOP brings an existing HomeScreenActivity forward and finishes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Every alert uses request code 0 and the same intent, so they all resolve to one
            // shared PendingIntent.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        // An android.resource URI addressing the bundled raw sound by its resource id.
        Uri customAlarm = Uri.parse("android.resource://garmebex.food.partners/" + R.raw.foreground_bell);

        Log.e("Sound_URI", "" + customAlarm);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                        .setContentTitle("New Order Arrived!")
                        .setContentText(pendingOrder.getOrderNumber() + "\n" + pendingOrder.getStation_name())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setContentInfo(pendingOrder.getCustname())
                        .setSmallIcon(R.drawable.ic_logo_sidemenu)
                        .setLargeIcon(largeIcon)
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (customAlarm != null) {
            Log.e("Sound_URI-->>", "Inside Ifffff");
            // This replaces the earlier defaults, adding default lights to vibration.
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
            Log.e("getAlarm-->>>>>>>", SharedPreferenceManager.getNotifySoundOption(context));
            // alarm usage when the sound option is "1", notification usage otherwise
            int audioUsageType;
            if (SharedPreferenceManager.getNotifySoundOption(context).equals("1")) {
                Log.e("audioUsageType-->>", "Inside IFFFFFFFF");
                // With alarm usage, the bell plays on the alarm stream and follows alarm volume
                // rather than notification volume.
                audioUsageType = AudioAttributes.USAGE_ALARM;
            } else {
                Log.e("audioUsageType-->>", "Inside elseeee");
                audioUsageType = AudioAttributes.USAGE_NOTIFICATION;
            }
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(audioUsageType)
                    .build();
            // The order-alert channel is created here with the chosen sound before the alert is
            // posted. An existing channel keeps the sound and usage it was created with, so each
            // usage has its own channel; the alarm one is shared with push messages.
            String channelId = audioUsageType == AudioAttributes.USAGE_ALARM ? ANDROID_CHANNEL_ID : ANDROID_CHANNEL_ID + ".notification";
            NotificationChannel channel = new NotificationChannel(channelId, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(customAlarm, audioAttributes);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
        }
        // Id 0 is used for every order alert, so each new alert replaces the previous one. The
        // foreground notification keeps id 1 and is untouched.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Written on each successful sync that carries order details; it stays null until the first
     * such sync.
     */
    Boolean isInBackground;
    private MediaPlayer mp;

    /**
     * Plays the bundled bell once through a new MediaPlayer and releases that player when playback
     * completes. The field keeps only the most recent player.
     */
    public void playCustomVoice() {
        mp = MediaPlayer.create(this, R.raw.foreground_bell);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}
