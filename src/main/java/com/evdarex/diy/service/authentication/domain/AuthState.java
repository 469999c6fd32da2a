/*
 * Abstract base for the auth states, each carrying one final AuthenticatedUser payload.
 */
package com.evdarex.diy.service.authentication.domain;

public abstract class AuthState {
    public final AuthenticatedUser payload;

    public AuthState(AuthenticatedUser authenticatedUser) {
        this.payload = authenticatedUser;
    }
}
