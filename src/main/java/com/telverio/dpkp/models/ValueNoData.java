package com.telverio.dpkp.models;

/**
 * The API's envelope for answers without data.
 */
public class ValueNoData {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
