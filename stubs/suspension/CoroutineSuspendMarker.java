package suspension;

/**
 * Stand-in for kotlin's coroutine markers (kotlin.coroutines.intrinsics.CoroutineSingletons, not
 * public to Java sources): COROUTINE_SUSPENDED is what a suspend body returns while it waits.
 */
public enum CoroutineSuspendMarker {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
