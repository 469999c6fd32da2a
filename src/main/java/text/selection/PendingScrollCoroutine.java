/*
 * Runs one of three immediate actions on a ShareContext as a coroutine body, chosen by mode. Mode
 * 0 activates it, mode 1 starts scrolling and any other mode stops scrolling. create makes a fresh
 * instance with the same mode and owner, and invoke builds that instance and calls invokeSuspend
 * on it right away. invokeSuspend performs the action without suspending and returns Unit.
 */
package text.selection;

import com.bumptech.glide.c_2;

import continuations.SuspendLambdaBase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import scopes.CoroutineScopeHolder;

import suspension.CoroutineSuspendMarker;

public final class PendingScrollCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * 0 and 1 pick their own actions; create maps every other value to 2, and invokeSuspend treats
     * it as the stop case.
     */
    public final int mode;
    public final ShareContext owner;

    public PendingScrollCoroutine(ShareContext shareContext, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.owner = shareContext;
    }

    @Override // continuations.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.mode;
        ShareContext shareContext = this.owner;
        switch (i) {
            case 0:
                return new PendingScrollCoroutine(shareContext, continuation, 0);
            case 1:
                return new PendingScrollCoroutine(shareContext, continuation, 1);
            default:
                return new PendingScrollCoroutine(shareContext, continuation, 2);
        }
    }

    @Override                                                                                                         // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((PendingScrollCoroutine) create(coroutineScopeHolder, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PendingScrollCoroutine) create(coroutineScopeHolder, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PendingScrollCoroutine) create(coroutineScopeHolder, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // continuations.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ShareContext shareContext = this.owner;
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                // In every branch the incoming result goes to c_2.r before the owner is touched.
                c_2.r(obj);
                shareContext.setActive(true);
                return unit;
            case 1:
                c_2.r(obj);
                // Mode 1: tells the owner to start scrolling.
                shareContext.startScroll();
                return unit;
            default:
                c_2.r(obj);
                // Modes other than 0 and 1: tells the owner to stop scrolling.
                shareContext.stopScroll();
                return unit;
        }
    }
}
