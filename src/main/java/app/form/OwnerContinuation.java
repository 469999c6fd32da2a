/*
 * Resume hook for CameraCaptureRegistry.captureSuspend: the resumed value is kept in result and
 * the call is re-entered with this object, which wraps the caller's continuation.
 */
package app.form;

import camera2.CameraCaptureRegistry;
import continuations.BaseContinuation;
import kotlin.jvm.internal.IntCompanionObject;

public final class OwnerContinuation extends BaseContinuation {
    public final CameraCaptureRegistry owner;
    public Object result;
    public int resumeState;

    public OwnerContinuation(CameraCaptureRegistry cameraCaptureRegistry, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = cameraCaptureRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState before re-entry, keeping the other bits.
        this.resumeState |= IntCompanionObject.MIN_VALUE;
        return this.owner.captureSuspend(this);
    }
}
