/*
 * Combining step for MultiStateHolder that turns the current values of its three states into one
 * BaseSnackbar or null. f copies the three values into a new instance bound to the same holder and
 * runs invokeSuspend on it at once, so L$0 to L$2 are only read on that new instance.
 */
package app.ui.selection;

import j40.a0_2;

import kotlin.coroutines.Continuation;

public final class StatePairCollector extends p40.i_2 implements y40.e_2 {
    public BaseSnackbar L$0;
    public BaseSnackbar L$1;
    public BaseSnackbar L$2;
    public final MultiStateHolder this$0;

    public StatePairCollector(MultiStateHolder multiStateHolder, Continuation continuation) {
        super(4, continuation);
        this.this$0 = multiStateHolder;
    }

    @Override
    public final Object f(Object first, Object second, Object third, Object continuation) {
        // A new instance per call stops one call's values from overwriting another call's stored
        // fields. All three values must be BaseSnackbar or null, otherwise the casts throw.
        StatePairCollector statePairCollector = new StatePairCollector(this.this$0, (Continuation) continuation);
        statePairCollector.L$0 = (BaseSnackbar) first;
        statePairCollector.L$1 = (BaseSnackbar) second;
        statePairCollector.L$2 = (BaseSnackbar) third;
        return statePairCollector.invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseSnackbar first = this.L$0;
        BaseSnackbar second = this.L$1;
        BaseSnackbar third = this.L$2;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        com.bumptech.glide.c_2.r(result);
        // Without a second or third state the first one is emitted; otherwise the third,
        // unless the second is set, which clears the primary and tertiary states.
        if (second == null && third == null) {
            return first;
        }
        // Reached only when third is non-null, so the result is never null on this path.
        if (second == null) {
            return third;
        }
        // With values A, B and C, the holder's primary and tertiary states become null and null is
        // returned, while secondaryState keeps B. With A, null and C the result is C; with A, null
        // and null it is A.
        MultiStateHolder holder = this.this$0;
        holder.primaryState.l(null);
        holder.tertiaryState.l(null);
        return null;
    }
}
