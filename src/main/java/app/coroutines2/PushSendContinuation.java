/*
 * Continuation that stores the resumed value, sets the top bit of result, and re-enters the static
 * a_2.m with the owning manager, a null argument and itself.
 */
package app.coroutines2;

public final class PushSendContinuation extends p40.c_2 {
    public Object var;
    public int result;
    public final com.urbanairship.push.a_2 owner;

    public PushSendContinuation(com.urbanairship.push.a_2 manager, p40.c_2 completion) {
        super(completion);
        owner = manager;
    }

    @Override
    public java.lang.Object invokeSuspend(java.lang.Object outcome) {
        var = outcome;
        this.result = this.result | -2147483648;
        return com.urbanairship.push.a_2.m(this.owner, null, this);
    }
}
