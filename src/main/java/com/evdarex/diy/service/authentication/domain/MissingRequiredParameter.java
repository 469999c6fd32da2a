/*
 * Authentication error carrying no data; its message is null.
 */
package com.evdarex.diy.service.authentication.domain;

public final class MissingRequiredParameter extends AuthenticationException {
    public MissingRequiredParameter() {
        super(null);
    }
}
