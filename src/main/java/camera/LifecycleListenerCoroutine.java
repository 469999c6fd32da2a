package camera;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.coroutines3.b1_2;

import app.support.p0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.webview.DispatchRunnable;

/**
 * Registers a DispatchRunnable on the listener registry. The body never suspends.
 */
public final class LifecycleListenerCoroutine extends SuspendLambda implements Function2 {
    public final fo.d_2 $listenerRegistry;
    public final Context $context;
    public final b1_2 $onPhotoCaptured;
    public final q0.b $useCase;
    public final b1_2 $onPhotoError;
    public final LifecycleOwner $lifecycleOwner;
    public final p0_2 $vibrationHelper;

    public LifecycleListenerCoroutine(fo.d_2 listenerRegistry, Context context, b1_2 onPhotoCaptured, q0.b useCase, b1_2 onPhotoError, LifecycleOwner lifecycleOwner, p0_2 vibrationHelper, Continuation continuation) {
        super(2, continuation);
        this.$listenerRegistry = listenerRegistry;
        this.$context = context;
        this.$onPhotoCaptured = onPhotoCaptured;
        this.$useCase = useCase;
        this.$onPhotoError = onPhotoError;
        this.$lifecycleOwner = lifecycleOwner;
        this.$vibrationHelper = vibrationHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
        p0_2 vibrationHelper = this.$vibrationHelper;
        return new LifecycleListenerCoroutine(this.$listenerRegistry, this.$context, this.$onPhotoCaptured, this.$useCase, this.$onPhotoError, lifecycleOwner, vibrationHelper, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns Unit whatever it produces.
        LifecycleListenerCoroutine lifecycleListenerCoroutine = (LifecycleListenerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleListenerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.r(obj);
        fo.d_2 listenerRegistry = this.$listenerRegistry;
        // The executor passed in is the context's main-thread executor. Context.getMainExecutor
        // needs API level 28 or higher.
        listenerRegistry.a(new DispatchRunnable(listenerRegistry, this.$onPhotoCaptured, this.$useCase, this.$onPhotoError, this.$lifecycleOwner, this.$vibrationHelper, 2), this.$context.getMainExecutor());
        return Unit.INSTANCE;
    }
}
