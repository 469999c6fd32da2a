/*
 * Concrete AuthState that only forwards its user to the base.
 */
package com.evdarex.diy.service.authentication.domain;

public final class ReadyState extends AuthState {
    public ReadyState(AuthenticatedUser authenticatedUser) {
        super(authenticatedUser);
    }
}
