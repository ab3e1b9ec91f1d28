package garmebex.food.partners.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import garmebex.food.partners.retrofitentities.MasterDataEntity;

@Dao
public interface MasterDataDao {

    @Query("DELETE FROM master_data")
    void nukeTable();

    @Insert
    long insertMasterDataDetails(MasterDataEntity masterDataEntity);

    // The table holds one row at a time, as callers empty it before each insert.
    @Query("SELECT * FROM master_data")
    LiveData<MasterDataEntity> getAllMasterData();

    @Query("SELECT COUNT(*) FROM master_data")
    int getNumberOfRows();
}
