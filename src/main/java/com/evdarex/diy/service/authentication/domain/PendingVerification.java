/*
 * Authentication error whose message is the string passed in.
 */
package com.evdarex.diy.service.authentication.domain;

public final class PendingVerification extends AuthenticationException {
    public PendingVerification(String message) {
        super(message);
    }
}
