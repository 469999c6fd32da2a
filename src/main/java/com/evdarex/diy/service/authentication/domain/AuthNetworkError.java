/*
 * Authentication error with no data of its own and a null message.
 */
package com.evdarex.diy.service.authentication.domain;

public final class AuthNetworkError extends AuthenticationException {
    public AuthNetworkError() {
        super(null);
    }
}
