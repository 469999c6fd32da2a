/*
 * Authentication error with no fields; its message is null.
 */
package com.evdarex.diy.service.authentication.domain;

public final class InvalidCredentials extends AuthenticationException {
    public InvalidCredentials() {
        super(null);
    }
}
