/*
 * Reads and adds rows of the notification table; the read is LiveData, so observers get the table
 * again after each insert.
 */
package garmebex.food.partners.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import garmebex.food.partners.entities.NotificationEntity;

@Dao
public interface NotificationDao {

    @Query("SELECT * FROM notification")
    LiveData<List<NotificationEntity>> getNotificationData();

    @Insert
    void insertNotification(NotificationEntity notificationEntity);
}
