/*
 * Base of the authentication errors here; getMessage returns the stored message field.
 */
package com.evdarex.diy.service.authentication.domain;

public class AuthenticationException extends Exception {
    public final String message;

    /**
     * Delegates with null, so getMessage returns null.
     */
    public AuthenticationException() {
        this(null);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public AuthenticationException(String message) {
        super(message);
        this.message = message;
    }
}
