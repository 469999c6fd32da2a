/*
 * Hands error code, status code, message, details and extra info straight to GigyaErrorException,
 * adding no state or behavior.
 */
package com.evdarex.diy.service.authentication.domain;

public final class GigyaAuthenticationErrorException extends GigyaErrorException {
    public GigyaAuthenticationErrorException(int errorCode, int statusCode, String errorMessage, String errorDetails, String extraInfo) {
        super(errorCode, statusCode, errorMessage, errorDetails, extraInfo);
    }
}
