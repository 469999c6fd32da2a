/*
 * Callback with no arguments. On each call it builds a new CaptureImageSuspend from its six
 * captured values and hands it to k50.c0.A together with scope, then returns Unit. The camera and
 * capture states, context, executor and the success and error callbacks all pass through
 * unchanged. All capture logic therefore lives in CaptureImageSuspend.
 */
package camera;

import android.content.Context;

import app.coroutines3.b1_2;

import java.util.concurrent.ExecutorService;

import k50.c0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchPrefetchAction implements Function0 {
    public final CoroutineScope scope;
    public final b1_2 cameraState;
    public final Context context;
    public final b1_2 captureState;
    public final ExecutorService executor;
    public final Function1 onCaptured;
    public final Function1 onError;

    public LaunchPrefetchAction(CoroutineScope scope, b1_2 cameraState, Context context, b1_2 captureState, ExecutorService executor, Function1 onCaptured, Function1 onError) {
        this.scope = scope;
        this.cameraState = cameraState;
        this.context = context;
        this.captureState = captureState;
        this.executor = executor;
        this.onCaptured = onCaptured;
        this.onError = onError;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new CaptureImageSuspend is built for every call, so repeated invocations never share
        // one coroutine body.
        c0.A(this.scope, null, null, new CaptureImageSuspend(this.cameraState, this.context, this.captureState, this.executor, this.onCaptured, this.onError), 3);
        return Unit.INSTANCE;
    }
}
