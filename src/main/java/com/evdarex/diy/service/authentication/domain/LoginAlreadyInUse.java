/*
 * Authentication error with a null message and no extra state.
 */
package com.evdarex.diy.service.authentication.domain;

public final class LoginAlreadyInUse extends AuthenticationException {
    public LoginAlreadyInUse() {
        super(null);
    }
}
