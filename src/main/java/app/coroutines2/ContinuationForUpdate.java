/*
 * Continuation that stores the resumed value, sets the top bit of result, and re-enters the
 * owner's c method with a null first argument and itself.
 */
package app.coroutines2;

public final class ContinuationForUpdate extends p40.c_2 {
    public Object var;
    public int result;
    public final pk.i_2 owner;

    public ContinuationForUpdate(pk.i_2 helper, p40.c_2 completion) {
        super(completion);
        owner = helper;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.var = outcome;
        this.result = this.result | -2147483648;
        return this.owner.c(null, this);
    }
}
