/*
 * Result type that is either a Success holding a value or a Failure holding an error. fold routes
 * to exactly one callback. exceptionOrNull and getOrNull just forward to the abstract getters.
 */
package repository.result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public sealed interface Outcome<T> permits Success, Failure {
    default void fold(Function1 onSuccess, Function1 onFailure) {
        if (this instanceof Success) {
            // The callback's return value is discarded, so fold is useful only for side effects.
            onSuccess.invoke(((Success) this).value);
            return;
        }
        if (!(this instanceof Failure)) {
            // The sealed permits clause allows only Success and Failure, so neither of them
            // reaches this throw.
            throw new NoWhenBranchMatchedException();
        }
        onFailure.invoke(((Failure) this).error);
    }

    Throwable getThrowable();

    T getValue();

    default Throwable exceptionOrNull() {
        return getThrowable();
    }

    /** The value of a Success, null for a Failure. */
    default T getOrNull() {
        return getValue();
    }
}
