package com.ixrerix.common.net.exception;

/**
 * A failure turned into a code and a message that can be shown to the user.
 */
public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ApiException(Throwable e, int code, String displayMessage) {
        super(displayMessage, e);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
