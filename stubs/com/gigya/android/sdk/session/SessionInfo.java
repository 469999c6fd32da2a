/*
 * Valid while the token is non-empty and any expiry unpassed; non-positive seconds never expire.
 */
package com.gigya.android.sdk.session;

/** Stand-in for the Gigya SDK's session (see com.gigya.android.sdk.Gigya). */
public class SessionInfo {
    private final String sessionSecret;
    private final String sessionToken;
    private final long expirationTime;

    /** expirationSeconds 0 never expires, as in the SDK. */
    public SessionInfo(String sessionSecret, String sessionToken, long expirationSeconds) {
        this.sessionSecret = sessionSecret;
        this.sessionToken = sessionToken;
        this.expirationTime = expirationSeconds <= 0 ? 0L : System.currentTimeMillis() + expirationSeconds * 1000L;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public boolean isValid() {
        return sessionToken != null && !sessionToken.isEmpty()
                && (expirationTime == 0L || System.currentTimeMillis() < expirationTime);
    }
}
