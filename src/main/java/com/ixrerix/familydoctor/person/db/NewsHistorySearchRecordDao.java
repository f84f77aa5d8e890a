/*
 * Room DAO for the news search history. first returns null when no record has the given name,
 * which lets a caller choose between modify and add. list pages through the records newest first.
 */
package com.ixrerix.familydoctor.person.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ixrerix.familydoctor.person.bean.NewsHistorySearchRecord;

import java.util.List;

/**
 * 资讯搜索历史
 */
@Dao
public interface NewsHistorySearchRecordDao {

    @Query("SELECT * FROM NewsHistorySearchRecord WHERE name = :name LIMIT 1")
    NewsHistorySearchRecord first(String name);

    /**
     * The row is matched by its primary key; a record whose id is not stored changes nothing.
     */
    @Update
    void modifyNewsHistorySearchRecord(NewsHistorySearchRecord record);

    @Insert
    void addNewsHistorySearchRecord(NewsHistorySearchRecord record);

    /**
     * Newest first: skips offset records and returns at most count.
     */
    @Query("SELECT * FROM NewsHistorySearchRecord ORDER BY addTime DESC LIMIT :offset, :count")
    List<NewsHistorySearchRecord> list(int offset, int count);

    @Query("DELETE FROM NewsHistorySearchRecord")
    void deleteAll();
}
