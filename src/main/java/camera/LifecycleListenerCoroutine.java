/*
 * Coroutine body that adds a DispatchRunnable as a listener on a ListenableFuture. The listener
 * runs on the context's main executor once the future completes. The runnable receives the future
 * itself, onPhotoCaptured, the ResolutionSelector, onPhotoError, the LifecycleOwner, the UseCase
 * and the trailing argument 2. create copies all seven captured values into a new instance for the
 * given continuation, and invoke runs that copy straight through. invokeSuspend never suspends, so
 * the listener is added on its first and only step.
 */
package camera;

import android.content.Context;

import androidx.camera.core.UseCase;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.webview.DispatchRunnable;

public final class LifecycleListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListenableFuture $listenerRegistry;
    public final Context $context;
    public final MutableState $onPhotoCaptured;
    /**
     * $useCase carries a ResolutionSelector and $vibrationHelper carries a UseCase. Both go to
     * DispatchRunnable as they are.
     */
    public final ResolutionSelector $useCase;
    public final MutableState $onPhotoError;
    public final LifecycleOwner $lifecycleOwner;
    public final UseCase $vibrationHelper;

    public LifecycleListenerCoroutine(ListenableFuture listenerRegistry, Context context, MutableState onPhotoCaptured, ResolutionSelector useCase, MutableState onPhotoError, LifecycleOwner lifecycleOwner, UseCase vibrationHelper, Continuation continuation) {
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
        UseCase vibrationHelper = this.$vibrationHelper;
        return new LifecycleListenerCoroutine(this.$listenerRegistry, this.$context, this.$onPhotoCaptured, this.$useCase, this.$onPhotoError, lifecycleOwner, vibrationHelper, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so the captured values are shared while each run gets a
        // fresh coroutine instance.
        LifecycleListenerCoroutine lifecycleListenerCoroutine = (LifecycleListenerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleListenerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.r(obj);
        ListenableFuture listenerRegistry = this.$listenerRegistry;
        // If the future has already completed, Guava hands the listener to the executor at once.
        // Either way it runs on the main thread, not on the thread that completed the future.
        // Context.getMainExecutor needs API level 28 or higher.
        listenerRegistry.addListener(new DispatchRunnable(listenerRegistry, this.$onPhotoCaptured, this.$useCase, this.$onPhotoError, this.$lifecycleOwner, this.$vibrationHelper, 2), this.$context.getMainExecutor());
        return Unit.INSTANCE;
    }
}
