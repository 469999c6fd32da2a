/*
 * Continuation that, when resumed, stores the value in var, sets the top bit of result, and calls
 * SessionRefresher.refresh with its owner and itself.
 */
package app.coroutines2;

public final class ChannelSubscribeContinuation extends p40.c_2 {
    public Object var;
    public int result;
    public final SessionRefresher owner;

    public ChannelSubscribeContinuation(SessionRefresher refresher, p40.c_2 completion) {
        super(completion);
        owner = refresher;
    }

    @Override
    public java.lang.Object invokeSuspend(Object result) {
        this.var = result;
        this.result = this.result | -2147483648;
        Object outcome = SessionRefresher.refresh(owner, this);

        // Any outcome other than the COROUTINE_SUSPENDED marker is wrapped in a new j40.n_2; the
        // marker itself is returned unwrapped.
        if(outcome != o40.a_2.COROUTINE_SUSPENDED) {
            return new j40.n_2(outcome);
        }
        return outcome;
    }
}
