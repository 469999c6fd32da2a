/*
 * Keeps a callback, a SuspendLambdaBase and the latest result across a suspension. Resuming
 * records the value, sets the sign bit of write and calls ComposeUtils.strings again, with null
 * for both leading arguments and this object last.
 */
package app.favorites;

import app.compose.ComposeUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.coroutines.Continuation2;
import app.coroutines.SuspendLambdaBase;

public final class CallbackSuspendState extends Continuation2 {
    public Function1 callback;
    public Object result;
    public SuspendLambdaBase state;
    public int write;

    public CallbackSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here; the lower bits of write are kept.
        this.write |= Integer.MIN_VALUE;
        return ComposeUtils.strings(null, null, this);
    }
}
