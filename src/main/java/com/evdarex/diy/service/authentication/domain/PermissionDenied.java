/*
 * Authentication error with no extra fields and a null message.
 */
package com.evdarex.diy.service.authentication.domain;

public final class PermissionDenied extends AuthenticationException {
    public PermissionDenied() {
        super(null);
    }
}
