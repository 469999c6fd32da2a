/*
 * AuthState whose instances all compare equal regardless of payload, and each prints as Unknown.
 */
package com.evdarex.diy.service.authentication.domain;

public final class UnknownState extends AuthState {
    /**
     * Shared instance built once with a no-argument AuthenticatedUser.
     */
    public static final UnknownState UNKNOWN = new UnknownState(new AuthenticatedUser());

    public UnknownState(AuthenticatedUser authenticatedUser) {
        super(authenticatedUser);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownState;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, since all instances are equal.
        return -620646015;
    }

    @Override
    public String toString() {
        return "Unknown";
    }
}
