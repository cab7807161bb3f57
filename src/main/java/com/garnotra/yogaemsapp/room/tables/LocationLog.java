/*
 * Room entity for the location_log table: one row per fix, with its time, coordinates and accuracy
 * as text, plus a sent flag. New rows come from the four-argument constructor, Room assigns the id
 * on insert, and LocationDao flips synced once a row has been sent.
 */
package com.garnotra.yogaemsapp.room.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One location fix kept on the device until the server has taken it. Values are stored as the text
 * that is sent.
 */
@Entity(tableName = "location_log")
public class LocationLog {

    /**
     * Left at 0 in new objects; with autoGenerate Room treats 0 as unset and assigns the next id
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String timestamp;
    private String latitude;
    private String longitude;
    private String accuracy;
    /**
     * Starts false, so a new row is returned by the unsynced query until markAsSynced stores 1.
     */
    private boolean synced;

    public LocationLog(String timestamp, String latitude, String longitude, String accuracy) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public int getId() {
        return id;
    }

    /**
     * The constructor has no id parameter, so Room fills the id through this setter when reading
     * rows.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
