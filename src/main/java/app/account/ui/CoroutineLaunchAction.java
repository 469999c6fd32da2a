/*
 * Function0 that launches an AccountNavigationCoroutine, built from the held callback and sheet
 * state, in the held coroutine scope through c0.A.
 */
package app.account.ui;

import k50.c0;
import k50.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.lambda.x3_2;

public final class CoroutineLaunchAction implements Function0 {
    public final int variant;
    public final x3_2 sheetState;
    public final Function1 callback;
    public final y_2 scope;

    /**
     * Lets the caller choose the variant, which is 0 or 1 in practice given the switch; any other
     * value runs the third branch.
     */
    public CoroutineLaunchAction(y_2 coroutineScope, Function1 function1, x3_2 modalSheetState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.callback = function1;
        this.sheetState = modalSheetState;
    }

    /**
     * Fixes variant 2, whose coroutine is built with the sheet state first and the callback
     * second.
     */
    public CoroutineLaunchAction(y_2 coroutineScope, x3_2 modalSheetState, Function1 function1) {
        this.variant = 2;
        this.scope = coroutineScope;
        this.sheetState = modalSheetState;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 differ only in the final int passed to AccountNavigationCoroutine (1
        // versus 0) and return the object c0.A returns. The default branch drops that object and
        // returns Unit instead.
        switch (this.variant) {
            case 0:
                AccountNavigationCoroutine accountNavigationCoroutine = new AccountNavigationCoroutine(this.callback, this.sheetState, null, 1);
                return c0.A(this.scope, null, null, accountNavigationCoroutine, 3);
            case 1:
                AccountNavigationCoroutine accountNavigationCoroutine2 = new AccountNavigationCoroutine(this.callback, this.sheetState, null, 0);
                return c0.A(this.scope, null, null, accountNavigationCoroutine2, 3);
            default:
                AccountNavigationCoroutine accountNavigationCoroutine3 = new AccountNavigationCoroutine(this.sheetState, this.callback, null);
                c0.A(this.scope, null, null, accountNavigationCoroutine3, 3);
                return Unit.INSTANCE;
        }
    }
}
