package com.cydetia.model.login.entity;

/**
 * Data of a sign-in answer.
 */
public class Login {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
