package com.ixrerix.common.net.exception;

/**
 * A failed or unusable answer of the server, with its code.
 */
public class HttpTimeException extends Exception {
    private final int code;

    public HttpTimeException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
