/*
 * Suspension state for CameraCaptureRegistry.awaitCapture: resuming stores the incoming value in
 * result, flags resumeState and calls awaitCapture again with this same object. The public slots
 * hold a map, an iterator, a field entry, a second map, an object, four ints and a long, none of
 * which this class reads or writes itself.
 */
package app.form;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.IntCompanionObject;

import camera2.CameraCaptureRegistry;
import continuations.BaseContinuation;
import fields.FieldEntry;

public final class MapIterationContinuation extends BaseContinuation {
    public Map L$0;
    public Iterator L$1;
    public FieldEntry L$2;
    public Map L$3;
    public Object L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public final CameraCaptureRegistry owner;
    public Object result;
    public int resumeState;

    public MapIterationContinuation(CameraCaptureRegistry cameraCaptureRegistry, Continuation continuation) {
        super(continuation);
        this.owner = cameraCaptureRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= IntCompanionObject.MIN_VALUE;
        return this.owner.awaitCapture(this);
    }
}
