package com.cydetia.model.libbase.http;

/**
 * Envelope of every portal answer: code, msg, data, and ext (the server's base url).
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;
    private String ext;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }
}
