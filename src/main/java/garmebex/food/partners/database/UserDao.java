/*
 * Clears, fills and observes the user_list table; the read returns one UserListEntity, so callers
 * get a single row.
 */
package garmebex.food.partners.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import garmebex.food.partners.retrofitentities.UserListEntity;

@Dao
public interface UserDao {

    @Query("DELETE FROM user_list")
    void nukeTable();

    @Insert
    long insertUserListDetails(UserListEntity userListEntity);

    @Query("SELECT * FROM user_list")
    LiveData<UserListEntity> getAllUserData();
}
