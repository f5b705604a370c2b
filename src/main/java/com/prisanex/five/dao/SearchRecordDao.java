/*
 * Room DAO for saved searches: getAll lists them by date, newest first.
 */
package com.prisanex.five.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.prisanex.five.entitys.SearchRecordsEntity;

import java.util.List;

@Dao
public interface SearchRecordDao {
    /**
     * REPLACE on the vtbName primary key makes a repeated search overwrite its row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchRecordsEntity record);

    @Query("SELECT * FROM SearchRecordsEntity ORDER BY date DESC")
    List<SearchRecordsEntity> getAll();
}
