package com.prisanex.five.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One wallpaper or avatar as the data files carry it; vtbType tells the two apart in the cache.
 */
@Entity
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String title;
    public String url;
    /** The category. */
    public String classes;
    public String vtbType;

    public String getUrl() {
        return url;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }
}
