package com.cydetia.model.libbase.http;

import java.io.IOException;

/**
 * A business error answered by the portal (its code and message).
 */
public class ApiException extends IOException {
    private final int mErrorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.mErrorCode = errorCode;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }
}
