/*
 * Lazily builds one Room database file, wallpaper.db, holding the wallpaper and search-record
 * tables, and hands out their two DAOs. Callers share the single instance through getInstance.
 */
package com.prisanex.five.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prisanex.five.entitys.SearchRecordsEntity;
import com.prisanex.five.entitys.WallpaperEntity;

/**
 * The app's one database: the wallpaper cache and the search records. Screens query it on the main thread.
 */
@Database(entities = {WallpaperEntity.class, SearchRecordsEntity.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    private static MyDatabase instance;

    // Synchronized so that two threads calling at once cannot both see null and build two
    // databases. The application context is used so the instance never holds on to an activity.
    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            // Room otherwise throws when a query runs on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "wallpaper.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract WallpaperDao getWallpaperDao();

    public abstract SearchRecordDao getSearchRecordDao();
}
