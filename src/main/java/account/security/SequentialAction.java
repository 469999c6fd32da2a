/*
 * Combines two no-argument callbacks into a single Function0. The id chosen at construction
 * selects a case, but all four cases make the same two calls, so the id does not change behaviour.
 * The result is always Unit, and the return values of both callbacks are dropped.
 */
package account.security;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs both callbacks in order.
public final class SequentialAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Function0 first;
    public final Function0 second;

    public SequentialAction(Function0 function0, Function0 function02, int i) {
        this.$r8$classId = i;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // If the first callback throws, the second one does not run.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
