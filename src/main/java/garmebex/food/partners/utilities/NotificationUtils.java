package garmebex.food.partners.utilities;

import android.content.Context;
import android.os.AsyncTask;

import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.database.DatabaseClient;
import garmebex.food.partners.entities.NotificationEntity;

/**
 * Notification helper held by MyFirebaseInstanceIDService. It keeps each posted notification in the
 * notification table, which the notification centre lists.
 */
public class NotificationUtils {

    private Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Stores the type and text with the current date and time. Room refuses the main thread, so
     * the insert runs in the background.
     */
    public void saveNotification(final String type, final String text) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                DatabaseClient.getInstance(mContext).getAppDatabase().notificationDao()
                        .insertNotification(new NotificationEntity(type, text, CommonUtility.getCurrentDate("dd/MM/yyyy hh:mm a")));
            }
        });
    }
}
