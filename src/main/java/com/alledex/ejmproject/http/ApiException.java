package com.alledex.ejmproject.http;

/**
 * An error answer of the server: its resultCode and resultMsg.
 */
public class ApiException extends RuntimeException {
    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
