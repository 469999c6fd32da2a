/*
 * Keeps the state of a suspending call on owner across suspension, with fields for the session,
 * flow and callback it uses. invokeSuspend saves the resumed result, flags label, and calls
 * owner.a again with null arguments and itself. The call then resumes from the saved label.
 */
package app.compose.lazy;

import overscroll.x0_2;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public x0_2 session;
    public x_2 flow;
    public p40.i_2 callback;
    public final x_2 owner;

    public SuspendCallContinuation(x_2 state, Continuation continuation) {
        super(continuation);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, null, this);
    }
}
