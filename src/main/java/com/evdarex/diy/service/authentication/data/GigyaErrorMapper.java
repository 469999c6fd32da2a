package com.evdarex.diy.service.authentication.data;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaErrorMapper {
    /**
     * gigyaError must be non-null. Any other code becomes a GigyaException whose message is the
     * code, e.g. 400006 gives "400006".
     */
    public static final GigyaException toGigyaException(GigyaError gigyaError) {
        int errorCode = gigyaError.getErrorCode();
        // These two error codes are reported as an invalid session.
        return (errorCode == 403005 || errorCode == 403007) ? new GigyaSessionException.InvalidSession(gigyaError) : new GigyaException(String.valueOf(gigyaError.getErrorCode()));
    }
}
