/*
 * Room entity for the signed-in user: credentials, people type, user id and a token, with only the
 * user id and token changeable after construction.
 */
package com.cydetia.model.libbase.publicData.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in user. The fixed id keeps a single row: each save replaces it.
 */
@Entity(tableName = "user")
public class User {
    /**
     * Room's primary key, fixed by the initializer rather than generated.
     */
    @PrimaryKey
    public int id = 1;
    private String loginName;
    private String userPass;
    private int peopleType;
    private String userId;
    private String token;

    /**
     * The constructor leaves token null and id at 1; the token is added later through setToken.
     */
    public User(String loginName, String userPass, int peopleType, String userId) {
        this.loginName = loginName;
        this.userPass = userPass;
        this.peopleType = peopleType;
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserPass() {
        return userPass;
    }

    public int getPeopleType() {
        return peopleType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
