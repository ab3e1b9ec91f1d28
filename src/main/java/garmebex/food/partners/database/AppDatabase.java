/*
 * Declares the Room database with its three tables and the DAOs that read and write them. Nested
 * objects inside the entities are stored through Converters.
 */
package garmebex.food.partners.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import garmebex.food.partners.entities.NotificationEntity;
import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

/**
 * Schema version 1 with exportSchema off, so no schema file is written.
 */
@Database(entities = {MasterDataEntity.class, UserListEntity.class, NotificationEntity.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MasterDataDao masterDataDao();

    public abstract UserDao userDao();

    public abstract NotificationDao notificationDao();
}
