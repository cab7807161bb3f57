/*
 * Gives access to stored location logs. Inserts, marking and deletes run on a background executor
 * and return before the database work finishes. The two list reads run on the caller's thread and
 * block it until the query returns.
 */
package com.garnotra.yogaemsapp.room.repo;

import android.content.Context;

import com.garnotra.yogaemsapp.room.dao.LocationDao;
import com.garnotra.yogaemsapp.room.database.AppDatabase;
import com.garnotra.yogaemsapp.room.tables.LocationLog;

import java.util.List;
import java.util.concurrent.Executors;

public class LocationRepository {

    private final LocationDao locationDao;

    public LocationRepository(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        locationDao = db.locationDao();
    }

    /**
     * Each call creates its own single-thread executor, so two writes issued back to back have no
     * ordering guarantee between them.
     */
    public void insert(LocationLog location) {
        Executors.newSingleThreadExecutor().execute(() -> locationDao.insert(location));
    }

    public void markAsSynced(int id) {
        Executors.newSingleThreadExecutor().execute(() -> locationDao.markAsSynced(id));
    }

    public void deleteAll() {
        Executors.newSingleThreadExecutor().execute(locationDao::deleteAll);
    }

    public List<LocationLog> getUnsyncedLogs() {
        return locationDao.getUnsyncedLogs(); // Keep this synchronous
    }
    public List<LocationLog> getAllLogs() {
        return locationDao.getAllLogs(); // Synchronous read
    }

}
