/*
 * Authentication error with no fields of its own; its message is null.
 */
package com.evdarex.diy.service.authentication.domain;

public final class LoginServerError extends AuthenticationException {
    public LoginServerError() {
        super(null);
    }
}
