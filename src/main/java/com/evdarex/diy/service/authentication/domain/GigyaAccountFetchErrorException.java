/*
 * Passes error code, status code, message, details and extra info unchanged to GigyaErrorException
 * and adds nothing else.
 */
package com.evdarex.diy.service.authentication.domain;

public final class GigyaAccountFetchErrorException extends GigyaErrorException {
    public GigyaAccountFetchErrorException(int errorCode, int statusCode, String errorMessage, String errorDetails, String extraInfo) {
        super(errorCode, statusCode, errorMessage, errorDetails, extraInfo);
    }
}
