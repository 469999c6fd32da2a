package com.gigya.android.sdk.interruption;

/** Stand-in for the Gigya SDK's pending-registration step (see com.gigya.android.sdk.Gigya). */
public interface IPendingRegistrationResolver {
    String getRegToken();
}
