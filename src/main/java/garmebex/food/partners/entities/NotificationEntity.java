/*
 * A Room row for the notification table, written by NotificationDao.insertNotification and read
 * back by getNotificationData.
 */
package garmebex.food.partners.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received notification as stored in the notification table and shown in the notification
 * list.
 */
@Entity(tableName = "notification")
public class NotificationEntity {

    /**
     * The constructor leaves it at 0, which Room treats as unset on insert and replaces with the
     * next generated id; setId lets Room fill it on reads.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String transactionType;
    private String notificationText;
    private String transDate;

    public NotificationEntity(String transactionType, String notificationText, String transDate) {
        this.transactionType = transactionType;
        this.notificationText = notificationText;
        this.transDate = transDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getTransDate() {
        return transDate;
    }
}
