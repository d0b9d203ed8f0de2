package com.cydetia.model.web.entity;

/**
 * Data of a sign-in answer.
 */
public class Login {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
