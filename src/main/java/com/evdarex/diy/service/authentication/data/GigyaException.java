package com.evdarex.diy.service.authentication.data;

public class GigyaException extends Exception {
    public final String message;

    public GigyaException() {
        this(null);
    }

    /**
     * This is final and returns the stored field, which is null after the no-arg constructor.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    public GigyaException(String message) {
        super(message);
        this.message = message;
    }

    /** The Gigya error code, which is the message of an exception made from a Gigya error. */
    public final String getErrorCode() {
        return this.message;
    }
}
