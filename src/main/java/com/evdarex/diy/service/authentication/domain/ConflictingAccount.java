/*
 * Authentication error with a null message that carries the AccountLinkingData given at
 * construction.
 */
package com.evdarex.diy.service.authentication.domain;

public final class ConflictingAccount extends AuthenticationException {
    public final AccountLinkingData account;

    public ConflictingAccount(AccountLinkingData accountLinkingData) {
        super(null);
        this.account = accountLinkingData;
    }
}
