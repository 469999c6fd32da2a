/*
 * Sentinel AuthState for an invalid session, with a shared INVALID_SESSION instance built around
 * an empty AuthenticatedUser.
 */
package com.evdarex.diy.service.authentication.domain;

public final class InvalidSessionState extends AuthState {
    public static final InvalidSessionState INVALID_SESSION = new InvalidSessionState(new AuthenticatedUser());

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidSessionState)) {
            return false;
        }
        // Equality ignores the wrapped user: any two InvalidSessionState objects are equal,
        // matching the constant hash.
        return true;
    }

    @Override
    public int hashCode() {
        return -81833080;
    }

    @Override
    public String toString() {
        return "InvalidSession";
    }

    public InvalidSessionState(AuthenticatedUser lastUser) {
        super(lastUser);
    }
}
