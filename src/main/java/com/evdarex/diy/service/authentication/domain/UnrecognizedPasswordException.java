/*
 * Gigya exception created with a null message, so getErrorCode also returns null.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.service.authentication.data.GigyaException;

public final class UnrecognizedPasswordException extends GigyaException {
    public UnrecognizedPasswordException() {
        super(null);
    }
}
