/*
 * Concrete AuthState that only passes its user up to the base.
 */
package com.evdarex.diy.service.authentication.domain;

public final class LoadingState extends AuthState {
    public LoadingState(AuthenticatedUser authenticatedUser) {
        super(authenticatedUser);
    }
}
