/*
 * Authentication error carrying nothing beyond a null message.
 */
package com.evdarex.diy.service.authentication.domain;

public final class InvalidRequestSignature extends AuthenticationException {
    public InvalidRequestSignature() {
        super(null);
    }
}
