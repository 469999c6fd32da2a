/*
 * Holds the resume state for AppCheckTokenProvider.fetchToken, namely its result, its step label
 * and a saved provider, and re-enters fetchToken with itself.
 */
package app.config;

import p40.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public AppCheckTokenProvider L$0;
    public Object result;
    public int label;
    public final AppCheckTokenProvider this$0;

    public FetchContinuation(AppCheckTokenProvider tokenProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call to fetchToken as a resume rather than a fresh start.
        this.label |= 0x80000000;
        return this.this$0.fetchToken(this);
    }
}
