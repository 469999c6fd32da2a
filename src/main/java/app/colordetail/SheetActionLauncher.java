/*
 * Maps each kind to one coroutine built around the sheet state and passes it, with the stored
 * scope, to k50.c0.A. Kinds 0 to 9 and the default build a SheetCoroutine with a fixed variant
 * number. Kind 10 builds a ScopedSheetCoroutine that also receives the scope. Return values differ
 * by kind: some cases return Unit and others return what k50.c0.A returns, so callers should not
 * rely on the result's type.
 */
package app.colordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import sheets.ScopedSheetCoroutine;
import app.ui.lambda.x3_2;

public final class SheetActionLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final x3_2 sheetState;

    /**
     * The argument order is scope, sheetState, kind; kind is final, so one instance always runs
     * the same case.
     */
    public SheetActionLauncher(CoroutineScope scope, x3_2 sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Kind-to-variant table: 0→4, 1→3, 2→5, 3→9, 4→10, 5→11, 6→12, 7→13, 8→14, 9→15,
        // default→17. For example, kind 11 or -1 falls to default and uses variant 17.
        switch (kind) {
            case 0:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 4);
                    // Kinds 0, 1, 2, 8, 9 and 10 discard the result of k50.c0.A and return Unit.
                    k50.c0.A(this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 3);
                    k50.c0.A(this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 5);
                    k50.c0.A(this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 9);
                    // Kinds 3 to 7 and the default return the value of k50.c0.A directly instead
                    // of Unit.
                    return k50.c0.A(this.scope, null, null, coroutine, 3);
                }
            case 4:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 10);
                    return k50.c0.A(this.scope, null, null, coroutine, 3);
                }
            case 5:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 11);
                    return k50.c0.A(this.scope, null, null, coroutine, 3);
                }
            case 6:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 12);
                    return k50.c0.A(this.scope, null, null, coroutine, 3);
                }
            case 7:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 13);
                    return k50.c0.A(this.scope, null, null, coroutine, 3);
                }
            case 8:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 14);
                    k50.c0.A(this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 15);
                    k50.c0.A(this.scope, null, null, coroutine, 3);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    CoroutineScope scope = this.scope;
                    x3_2 sheetState = this.sheetState;
                    // Unlike the other cases, the coroutine here gets the scope as well as the
                    // sheet state, so it holds the same scope object that is passed to k50.c0.A.
                    k50.c0.A(scope, null, null, new ScopedSheetCoroutine(scope, sheetState, null, 1), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    x3_2 sheetState = this.sheetState;
                    SheetCoroutine coroutine = new SheetCoroutine(sheetState, null, 17);
                    return k50.c0.A(this.scope, null, null, coroutine, 3);
                }
        }
    }
}
