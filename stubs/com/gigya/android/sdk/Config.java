package com.gigya.android.sdk;

/** Stand-in for the Gigya SDK's settings (see Gigya): holds the session verification interval. */
public class Config {
    private int sessionVerificationInterval;

    public void setSessionVerificationInterval(int seconds) {
        this.sessionVerificationInterval = seconds;
    }

    public int getSessionVerificationInterval() {
        return sessionVerificationInterval;
    }
}
