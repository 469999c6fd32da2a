/*
 * A suspend lambda that merges two DialogData values. a builds a fresh instance that holds its two
 * arguments and the given completion, then runs invokeSuspend on it at once, and the result is
 * returned directly. Both kinds run identical code, so kind affects nothing but the copy's own
 * kind.
 */
package login;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.color2.DialogData;

public final class MergeSuspendLambda extends p40.i_2 implements y40.d_2<Object, Object, Object, Object> {
    public final int kind;
    public DialogData first;
    public DialogData second;

    /**
     * arity goes to the superclass. a always passes 3: two values plus the continuation.
     */
    public MergeSuspendLambda(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                DialogData first = (DialogData) p1;
                DialogData second = (DialogData) p2;
                Continuation $completion = (Continuation) p3;
                // A new instance per call keeps the first and second values of separate merges
                // apart; this object's own fields are left untouched.
                MergeSuspendLambda lambda = new MergeSuspendLambda(3, $completion, 0);
                lambda.first = first;
                lambda.second = second;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DialogData first = (DialogData) p1;
                DialogData second = (DialogData) p2;
                Continuation $completion = (Continuation) p3;
                MergeSuspendLambda lambda = new MergeSuspendLambda(3, $completion, 1);
                lambda.first = first;
                lambda.second = second;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // Prefers the first value and falls back to the second.
    @Override
    public final Object invokeSuspend(Object result) {
        DialogData first = this.first;
        DialogData second = this.second;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (kind) {
            case 0:
                com.bumptech.glide.c_2.r(result);
                // For example, first null and second D gives D, both null gives null, and first A
                // with second B gives A.
                return first == null ? second : first;
            default:
                com.bumptech.glide.c_2.r(result);
                return first == null ? second : first;
        }
    }
}
