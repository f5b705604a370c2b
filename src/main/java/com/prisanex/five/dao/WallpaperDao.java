/*
 * Room queries over the cached wallpapers: bulk insert and delete, lookups by vtbType and category
 * (classes), and substring searches on title and category.
 */
package com.prisanex.five.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.prisanex.five.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    @Query("SELECT * FROM WallpaperEntity")
    List<WallpaperEntity> getAll();

    @Insert
    void insert(List<WallpaperEntity> list);

    @Delete
    void delete(List<WallpaperEntity> list);

    /**
     * There is no ORDER BY, so which rows fall within the limit is left to SQLite.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE vtbType = :type LIMIT :limit")
    List<WallpaperEntity> getByType(String type, int limit);

    @Query("SELECT DISTINCT classes FROM WallpaperEntity WHERE vtbType = :type")
    List<String> getClassesByType(String type);

    @Query("SELECT * FROM WallpaperEntity WHERE vtbType = :type AND classes = :classes")
    List<WallpaperEntity> queryByTypeAndClasses(String type, String classes);

    /**
     * The keyword is wrapped in % on both sides. An empty keyword therefore matches every title in
     * the category, and a % or _ in the keyword acts as a wildcard.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE classes = :category AND title LIKE '%' || :keyword || '%'")
    List<WallpaperEntity> queryWallpapers(String category, String keyword);

    /**
     * The key may match anywhere in either column. For example, key "sky" finds the title "Blue
     * sky" and also the category "Skyline", since SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM WallpaperEntity WHERE title LIKE '%' || :key || '%' OR classes LIKE '%' || :key || '%'")
    List<WallpaperEntity> findByKey(String key);

    @Query("SELECT * FROM WallpaperEntity WHERE vtbType = :type AND (title LIKE '%' || :key || '%' OR classes LIKE '%' || :key || '%')")
    List<WallpaperEntity> findByKeyAndType(String key, String type);
}
