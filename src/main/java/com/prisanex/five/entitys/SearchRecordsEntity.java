package com.prisanex.five.entitys;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved search; searching the same words again only updates its date.
 */
@Entity
public class SearchRecordsEntity {
    @PrimaryKey
    @NonNull
    public String vtbName;
    public String date;

    public SearchRecordsEntity(@NonNull String vtbName, String date) {
        this.vtbName = vtbName;
        this.date = date;
    }

    public String getVtbName() {
        return vtbName;
    }
}
