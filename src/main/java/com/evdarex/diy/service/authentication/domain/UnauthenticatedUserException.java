/*
 * Gigya exception whose message doubles as getErrorCode; the no-argument constructor leaves both
 * null.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.service.authentication.data.GigyaException;

public final class UnauthenticatedUserException extends GigyaException {
    public UnauthenticatedUserException() {
        super(null);
    }

    public UnauthenticatedUserException(String message) {
        super(message);
    }
}
