/*
 * Authentication error carrying no data of its own; its message is null.
 */
package com.evdarex.diy.service.authentication.domain;

public final class AccountLocked extends AuthenticationException {
    public AccountLocked() {
        super(null);
    }
}
