/*
 * Room queries for the location_log table: insert a fix, mark one row as synced, clear the table,
 * or read all rows or only the unsynced ones.
 */
package com.garnotra.yogaemsapp.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garnotra.yogaemsapp.room.tables.LocationLog;

import java.util.List;

@Dao
public interface LocationDao {

    @Insert
    void insert(LocationLog location);

    @Query("UPDATE location_log SET synced = 1 WHERE id = :id")
    void markAsSynced(int id);

    @Query("DELETE FROM location_log")
    void deleteAll();

    @Query("SELECT * FROM location_log WHERE synced = 0 ORDER BY id")
    List<LocationLog> getUnsyncedLogs();

    @Query("SELECT * FROM location_log ORDER BY id")
    List<LocationLog> getAllLogs();
}
