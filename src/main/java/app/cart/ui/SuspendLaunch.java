/*
 * Coroutine body, in two kinds, that hands one SheetStateAction for the stored ModalSheetState to
 * c0.A on the stored y_2. create makes a copy with the new continuation and the same kind. invoke
 * builds that copy and runs its invokeSuspend at once. invokeSuspend passes the result to
 * com.bumptech.glide.c_2.r, builds the action and hands it on. The body has no suspension point,
 * so one pass finishes it. The kinds differ only in the number given to SheetStateAction: 7 for
 * kind 0 and 16 for the other.
 */
package app.cart.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import p40.SuspendLambda;

import app.colordetail.SheetStateAction;
import app.ui.lambda.ModalSheetState;

import j40.Unit;

import k50.c0;
import k50.y_2;

import o40.CoroutineSingletons;

public final class SuspendLaunch extends SuspendLambda implements Function2 {
    public final ModalSheetState argument;
    public final int filter;
    public final y_2 scale;

    public SuspendLaunch(y_2 scale, ModalSheetState argument, Continuation continuation, int kind) {
        // The 2 is the arity reported to SuspendLambda, matching invoke's two arguments.
        super(2, continuation);
        this.filter = kind;
        this.scale = scale;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.filter) {
            case 0:
                {
                    ModalSheetState argument = this.argument;
                    SuspendLaunch launch = new SuspendLaunch(this.scale, argument, continuation, 0);
                    return launch;
                }
            default:
                {
                    ModalSheetState argument = this.argument;
                    SuspendLaunch launch = new SuspendLaunch(this.scale, argument, continuation, 1);
                    return launch;
                }
        }
    }

    @Override
    public final Object invoke(Object scopeObj, Object contObj) {
        switch (this.filter) {
            case 0:
                {
                    y_2 scope = (y_2) scopeObj;
                    Continuation continuation = (Continuation) contObj;
                    // Each call runs on a fresh copy from create rather than on this instance, and
                    // the copy's return value is dropped in favour of Unit.
                    SuspendLaunch launch = (SuspendLaunch) create((Object) scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    launch.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    y_2 scope = (y_2) scopeObj;
                    Continuation continuation = (Continuation) contObj;
                    SuspendLaunch launch = (SuspendLaunch) create((Object) scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    launch.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.filter) {
            case 0:
                {
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.r(result);
                    ModalSheetState argument = this.argument;
                    SheetStateAction action = new SheetStateAction(argument, null, 7);
                    c0.A(this.scale, null, null, action, 3);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                {
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.r(result);
                    ModalSheetState argument = this.argument;
                    SheetStateAction action = new SheetStateAction(argument, null, 16);
                    c0.A(this.scale, null, null, action, 3);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
        }
    }
}
