/*
 * AuthState subtype that adds nothing beyond passing the given user to AuthState.
 */
package com.evdarex.diy.service.authentication.domain;

public final class ExpiredSessionError extends AuthState {
    public ExpiredSessionError(AuthenticatedUser user) {
        super(user);
    }
}
