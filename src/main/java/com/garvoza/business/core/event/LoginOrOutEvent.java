package com.garvoza.business.core.event;

/**
 * Posted on EventBus when the user logs in or out; type 2 is a logout the user asked for, type 3
 * a logout forced by an expired session, with the server's message as the reason.
 */
public class LoginOrOutEvent {

    private final int type;
    private final String reason;

    public LoginOrOutEvent(int type) {
        this(type, null);
    }

    public LoginOrOutEvent(int type, String reason) {
        this.type = type;
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}
