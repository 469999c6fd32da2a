/*
 * Authentication error with a null message, carrying the registration token given at construction,
 * which may be null.
 */
package com.evdarex.diy.service.authentication.domain;

public final class AccountRegistrationNeeded extends AuthenticationException {
    public final String registrationToken;

    public AccountRegistrationNeeded(String registrationToken) {
        super(null);
        this.registrationToken = registrationToken;
    }
}
