/*
 * AuthState subtype with no members of its own; its constructor forwards the user upward.
 */
package com.evdarex.diy.service.authentication.domain;

public final class InvalidSessionError2 extends AuthState {
    public InvalidSessionError2(AuthenticatedUser user) {
        super(user);
    }
}
