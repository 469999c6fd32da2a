/*
 * Gigya exception with no message, so getMessage and getErrorCode both return null.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.service.authentication.data.GigyaException;

public final class PasswordUsedRecentlyException extends GigyaException {
    public PasswordUsedRecentlyException() {
        super(null);
    }
}
