package app.config;

import p40.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppCheckTokenProvider this$0;

    public PollContinuation(AppCheckTokenProvider tokenProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume, so currentToken continues from the saved step.
        this.label |= 0x80000000;
        return this.this$0.currentToken(this);
    }
}
