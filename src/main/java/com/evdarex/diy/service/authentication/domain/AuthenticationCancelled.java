/*
 * Authentication error with a null message and no extra fields.
 */
package com.evdarex.diy.service.authentication.domain;

public final class AuthenticationCancelled extends AuthenticationException {
    public AuthenticationCancelled() {
        super(null);
    }
}
