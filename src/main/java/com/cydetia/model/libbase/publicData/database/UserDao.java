package com.cydetia.model.libbase.publicData.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface UserDao {

    /** The stored user, or null. */
    @Query("SELECT * FROM user LIMIT 1")
    User get();

    /** Saves the user in place of the one stored. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("DELETE FROM user")
    void deleteAll();
}
