package com.cydetia.model.libbase.publicData.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database; it keeps the signed-in user.
 */
@Database(entities = {User.class}, version = 1)
public abstract class MyDatabase extends RoomDatabase {
    private static volatile MyDatabase instance;

    public static MyDatabase getMyDatabase(Context context) {
        if (instance == null) {
            synchronized (MyDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "my_database").build();
                }
            }
        }
        return instance;
    }

    public abstract UserDao getUserDao();
}
