package continuations;

/** Kotlin's boxed failure, as a suspended run is resumed with it (kotlin.ResultKt.createFailure). */
final class Failures {
    private Failures() {
    }

    static Object box(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
