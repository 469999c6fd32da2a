/*
 * One-shot suspend body that applies a boolean captured at construction. When $shouldShowOverlay
 * is true, it calls applyFlags(8, true, true) on the field state and enables the listener.
 * Otherwise it releases the session and disables the listener.
 */
package app.search;

import k50.CoroutineScopeHolder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import n3.Disposable;
import n3.OnDisposeListener;

import o40.CoroutineSuspendMarker;

import p40.SuspendLambdaBase;

import t2.FieldStateCompat;
import t2.Session;

public final class SearchNavigationEffect extends SuspendLambdaBase implements Function2 {
    public final boolean $shouldShowOverlay;
    public final FieldStateCompat $navController;
    public final OnDisposeListener $backPressCallback;
    public final Session $navBackStackEntry;

    public SearchNavigationEffect(boolean shouldShowOverlay, FieldStateCompat fieldStateCompat, OnDisposeListener onDisposeListener, Session session, Continuation continuation) {
        super(2, continuation);
        this.$shouldShowOverlay = shouldShowOverlay;
        this.$navController = fieldStateCompat;
        this.$backPressCallback = onDisposeListener;
        this.$navBackStackEntry = session;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the new instance copies only the captured fields, so
        // every copy behaves the same way.
        return new SearchNavigationEffect(this.$shouldShowOverlay, this.$navController, this.$backPressCallback, this.$navBackStackEntry, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object continuationArg) {
        SearchNavigationEffect searchNavigationEffect = (SearchNavigationEffect) create((CoroutineScopeHolder) scopeArg, (Continuation) continuationArg);
        j40.a0_2 unit = j40.a0_2.a;
        // invokeSuspend runs at once inside invoke, so the effect has finished before invoke
        // returns j40.a0_2.a.
        searchNavigationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.r(result);
        if (this.$shouldShowOverlay) {
            FieldStateCompat fieldStateCompat = this.$navController;
            ((t2.FieldStateHolder) fieldStateCompat).applyFlags(8, true, true);
            OnDisposeListener onDisposeListener = this.$backPressCallback;
            // A null listener is allowed in both branches and is then skipped; a non-null one must
            // be a Disposable.
            if (onDisposeListener != null) {
                ((Disposable) onDisposeListener).enable();
            }
        } else {
            Session.release(this.$navBackStackEntry);
            OnDisposeListener onDisposeListener2 = this.$backPressCallback;
            if (onDisposeListener2 != null) {
                ((Disposable) onDisposeListener2).disable();
            }
        }
        return j40.a0_2.a;
    }
}
