package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;

import java.util.Map;

/**
 * Stand-in for the Gigya (SAP Customer Data Cloud) sign-in service behind the SDK, which is not
 * had here. The app sets none, so every call is refused; a test may set one from the test code
 * ({@link Gigya#setService}). It answers one API call (e.g. "accounts.login") with a response.
 */
public interface GigyaService {
    GigyaApiResponse call(String api, Map<String, Object> params, SessionInfoHolder session);

    /** The session the SDK holds when the call is made (null when signed out). */
    interface SessionInfoHolder {
        com.gigya.android.sdk.session.SessionInfo get();
    }
}
