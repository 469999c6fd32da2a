package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

/** Stand-in for the Gigya SDK's result callback (see Gigya). */
public abstract class GigyaCallback<T> {
    public abstract void onSuccess(T obj);

    public abstract void onError(GigyaError error);

    public void onOperationCanceled() {
        onError(GigyaError.cancelledOperation());
    }
}
