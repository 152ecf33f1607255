package com.garvoza.network.model;

/**
 * An error to show: its message, the server's error code (0 when none) and how it is shown
 * (TYPE_SESSION logs out, TYPE_DIALOG opens a dialog, anything else is a toast or the caller's).
 */
public class RestError {

    public static final int TYPE_SESSION = 500;
    public static final int TYPE_DIALOG = 501;

    private final String msg;
    private final int code;
    private final int errorType;

    public RestError(String msg) {
        this(msg, 0, 0);
    }

    public RestError(String msg, int code, int errorType) {
        this.msg = msg;
        this.code = code;
        this.errorType = errorType;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public int getErrorType() {
        return errorType;
    }
}
