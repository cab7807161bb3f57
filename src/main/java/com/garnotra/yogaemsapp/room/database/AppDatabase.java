/*
 * Builds and holds the Room database yogaems_db, which has the single location_log table at schema
 * version 1 and hands out its LocationDao. getInstance is synchronized, so callers on different
 * threads get one shared build instead of racing to create two.
 */
package com.garnotra.yogaemsapp.room.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garnotra.yogaemsapp.room.dao.LocationDao;
import com.garnotra.yogaemsapp.room.tables.LocationLog;

@Database(entities = {LocationLog.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "yogaems_db";

    private static AppDatabase instance;
    private static Context instanceContext;

    public abstract LocationDao locationDao();

    /**
     * One database per application. A new application object (as each Robolectric test makes)
     * gets its own.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The context is kept next to the instance so that a different application object causes a
        // fresh build instead of reusing the database held for the previous one.
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME).build();
            instanceContext = appContext;
        }
        return instance;
    }
}
