/*
 * Room database with one DAO for stored search records. It is exposed as a process-wide singleton
 * that getInstance builds lazily with double-checked locking. The file is placed under
 * Config.DB_PATH, and queries are allowed on the main thread.
 */
package com.ixrerix.familydoctor.person.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.ixrerix.common.Config;

public abstract class YZDJDatabase extends RoomDatabase {

    public abstract NewsHistorySearchRecordDao newsHistorySearchRecordDao();
    //使用volatile配合双重校验锁定实现单例
    public static volatile YZDJDatabase INSTANCE;



    public static YZDJDatabase getInstance(Context context){
        if(INSTANCE == null){
            synchronized (YZDJDatabase.class){
                if(INSTANCE==null){
                    // The application context is passed so the singleton never keeps a reference
                    // to the caller's activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),YZDJDatabase.class,Config.DB_PATH+"yzdj.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }

        return INSTANCE;
    }

}
