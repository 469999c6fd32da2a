/*
 * Passes its five constructor arguments unchanged to GigyaErrorException; nothing else is declared
 * in this class.
 */
package com.evdarex.diy.service.authentication.domain;

public final class GigyaCreateAccountErrorException extends GigyaErrorException {
    public GigyaCreateAccountErrorException(int errorCode, int statusCode, String errorMessage, String errorDetails, String extraInfo) {
        super(errorCode, statusCode, errorMessage, errorDetails, extraInfo);
    }
}
