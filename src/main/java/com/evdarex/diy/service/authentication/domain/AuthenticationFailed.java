/*
 * Authentication error whose own message field hides the parent's; both get the same value, and
 * getMessage reads this one.
 */
package com.evdarex.diy.service.authentication.domain;

public final class AuthenticationFailed extends AuthenticationException {
    public final String message;

    public AuthenticationFailed() {
        this(null);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public AuthenticationFailed(String message) {
        super(message);
        this.message = message;
    }
}
