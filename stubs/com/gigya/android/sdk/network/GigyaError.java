/*
 * Holds an error's code, message, call id and response JSON; status derives from the code, so
 * 403005 gives 403 and 0 gives 200.
 */
package com.gigya.android.sdk.network;

import com.gigya.android.sdk.api.GigyaApiResponse;

/** Stand-in for the Gigya SDK's error (see com.gigya.android.sdk.Gigya). */
public class GigyaError {
    private final int errorCode;
    private final String localizedMessage;
    private final String callId;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage, String callId) {
        this(null, errorCode, localizedMessage, callId);
    }

    public GigyaError(String data, int errorCode, String localizedMessage, String callId) {
        this.data = data;
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.callId = callId;
    }

    public static GigyaError fromResponse(GigyaApiResponse response) {
        return new GigyaError(response.asJson(), response.getErrorCode(), response.getErrorDetails(), response.getCallId());
    }

    public static GigyaError cancelledOperation() {
        return new GigyaError(200001, "Operation canceled", null);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    /** The HTTP-like status of the call: 200 for success, else 400, 403 or 500 after the code. */
    public int getStatusCode() {
        return errorCode == 0 ? 200 : errorCode >= 100000 ? errorCode / 1000 : 500;
    }

    public String getCallId() {
        return callId;
    }

    /** The whole response as JSON. */
    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GigyaError{errorCode=" + errorCode + ", localizedMessage=" + localizedMessage + ", callId=" + callId + "}";
    }
}
