package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver;
import com.gigya.android.sdk.network.GigyaError;

/**
 * Stand-in for the Gigya SDK's login callback (see Gigya): a login may stop at a step that needs
 * more from the user; each such step reports an error unless the caller handles it.
 */
public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
    public void onPendingRegistration(GigyaApiResponse response, IPendingRegistrationResolver resolver) {
        onError(GigyaError.fromResponse(response));
    }

    public void onPendingVerification(GigyaApiResponse response, String regToken) {
        onError(GigyaError.fromResponse(response));
    }

    public void onPendingPasswordChange(GigyaApiResponse response) {
        onError(GigyaError.fromResponse(response));
    }

    public void onConflictingAccounts(GigyaApiResponse response, ILinkAccountsResolver resolver) {
        onError(GigyaError.fromResponse(response));
    }
}
