/*
 * Invoking the launcher picks one coroutine body by kind and builds it around the stored callback
 * and target. It passes that body with the stored scope to k50.c0.A, then returns Unit.
 */
package app.colordetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import shared.CallbackTask;

public final class ActionLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Function0 callback;
    public final ActionTarget target;

    public ActionLauncher(int kind, ActionTarget target, CoroutineScope scope, Function0 callback) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind chooses the body: 0, 2 and any other value build an ActionCoroutine with variant 0,
        // 1 and 2, while 1 builds a CallbackTask with variant 6. For example, kind 5 falls to
        // default and gets variant 2.
        switch (kind) {
            case 0:
                {
                    ActionCoroutine coroutine = new ActionCoroutine(callback, target, null, 0);
                    k50.c0.A(scope, null, null, coroutine, 3);
                    break;
                }
            case 1:
                {
                    CallbackTask task = new CallbackTask(callback, target, null, 6);
                    k50.c0.A(scope, null, null, task, 3);
                    break;
                }
            case 2:
                {
                    ActionCoroutine coroutine = new ActionCoroutine(callback, target, null, 1);
                    k50.c0.A(scope, null, null, coroutine, 3);
                    break;
                }
            default:
                {
                    ActionCoroutine coroutine = new ActionCoroutine(callback, target, null, 2);
                    k50.c0.A(scope, null, null, coroutine, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
