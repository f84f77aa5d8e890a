/*
 * A Room entity, one table row per search entry, keyed by a non-null string id. Room reads and
 * writes the private fields through the getters and setters.
 */
package com.ixrerix.familydoctor.person.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * 资讯搜索历史
 */
@Entity
public class NewsHistorySearchRecord {

    /**
     * Must be non-null. Two records with the same id map to the same table row, since this field
     * is the primary key.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    /**
     * Kept as text, so any ordering on it follows string order, not time.
     */
    private String addTime;
    private String userId;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
