/*
 * Carries the CancellationMode, ModeSource and ModeTarget of ResultData.applyMode across
 * suspension. On resume, invokeSuspend stores the incoming value in result, sets the sign bit of
 * resumeMask and calls applyMode again with three nulls and this continuation.
 */
package app.tasks;

import app.coroutines.Continuation2;
import app.modes.ModeSource;
import app.modes.ModeTarget;
import app.results.ResultData;

public final class ResultSuspendContinuation extends Continuation2 {
    public CancellationMode mode;
    public Object result;
    public ModeSource source;
    public ModeTarget target;
    public final ResultData owner;
    public int resumeMask;

    public ResultSuspendContinuation(ResultData resultData, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeMask |= Integer.MIN_VALUE;
        return this.owner.applyMode(null, null, null, this);
    }
}
