/*
 * Turns a no-argument call into work handed to c0.A on the stored CoroutineScope. invoke chooses a
 * branch by filter. Most branches wrap the SheetState and the action in a DeferredInvokeLambda
 * whose trailing number differs per kind. Kind 3 alone calls the action itself first and then
 * builds a SheetStateAction. The first two constructors take the kind from the caller and differ
 * only in parameter order, while the third always sets kind 3.
 */
package app.cart.ui;

import app.colordetail.DeferredInvokeLambda;
import app.colordetail.SheetStateAction;
import androidx.compose.material3.SheetState;

import kotlin.Unit;

import k50.c0;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final Function0 action;
    public final SheetState argument;
    public final int filter;
    public final CoroutineScope scale;

    public LaunchAction(CoroutineScope scale, Function0 action, SheetState argument, int kind) {
        this.filter = kind;
        this.scale = scale;
        this.action = action;
        this.argument = argument;
    }

    /**
     * Stores the same three values as the first constructor; only the parameter order differs.
     */
    public LaunchAction(CoroutineScope scale, SheetState argument, Function0 action, int kind) {
        this.filter = kind;
        this.scale = scale;
        this.argument = argument;
        this.action = action;
    }

    /**
     * Fixes kind 3, so instances built here always take the branch that calls the action directly.
     */
    public LaunchAction(Function0 action, CoroutineScope scale, SheetState argument) {
        this.filter = 3;
        this.action = action;
        this.scale = scale;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.filter) {
            case 0:
                {
                    SheetState argument = this.argument;
                    Function0 action = this.action;
                    // Kinds 0 and 6 and the default pass the SheetState first, while kinds 1, 2, 4
                    // and 5 pass the action first. The trailing number runs from 1 to 7 across the
                    // branches.
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(argument, action, null, 1);
                    c0.A(this.scale, null, null, lambda, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 action = this.action;
                    SheetState argument = this.argument;
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(action, argument, null, 2);
                    c0.A(this.scale, null, null, lambda, 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function0 action = this.action;
                    SheetState argument = this.argument;
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(action, argument, null, 3);
                    c0.A(this.scale, null, null, lambda, 3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The action runs on the caller's thread and returns before anything is handed
                    // to c0.A.
                    this.action.invoke();
                    SheetState argument = this.argument;
                    // Kind 3 builds a SheetStateAction with 8 instead of a DeferredInvokeLambda.
                    SheetStateAction stateAction = new SheetStateAction(argument, null, 8);
                    c0.A(this.scale, null, null, stateAction, 3);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function0 action = this.action;
                    SheetState argument = this.argument;
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(action, argument, null, 4);
                    c0.A(this.scale, null, null, lambda, 3);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function0 action = this.action;
                    SheetState argument = this.argument;
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(action, argument, null, 5);
                    return c0.A(this.scale, null, null, lambda, 3);
                }
            case 6:
                {
                    SheetState argument = this.argument;
                    Function0 action = this.action;
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(argument, action, null, 6);
                    c0.A(this.scale, null, null, lambda, 3);
                    return Unit.INSTANCE;
                }
            // Any kind above 6, or below 0, lands here with the number 7.
            default:
                {
                    SheetState argument = this.argument;
                    Function0 action = this.action;
                    DeferredInvokeLambda lambda = new DeferredInvokeLambda(argument, action, null, 7);
                    c0.A(this.scale, null, null, lambda, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
