// Stand-in for the EZVIZ Open SDK (com.videogo, not served by any registry): only the members this app calls.
package com.videogo.exception;

/** Error from an SDK call, with the SDK error code. */
public class BaseException extends Exception {

    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message + " (error " + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
