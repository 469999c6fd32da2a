/*
 * Its constructor argument becomes both getMessage and getErrorCode, as GigyaException stores one
 * string.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.service.authentication.data.GigyaException;

public final class PasswordChangeException extends GigyaException {
    public PasswordChangeException(String message) {
        super(message);
    }
}
