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
    private static MyDatabase instance;
    private static Context instanceContext;

    /** One database per application (a new Application, as in a test, opens its own). */
    public static synchronized MyDatabase getMyDatabase(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = Room.databaseBuilder(app, MyDatabase.class, "my_database").build();
            instanceContext = app;
        }
        return instance;
    }

    public abstract UserDao getUserDao();
}
