// Stands in for com.hyphenate.exceptions.HyphenateException of the Hyphenate chat SDK: an error
// code (the SDK's EMError numbers, e.g. 203 user already exists) and a description.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
