package status

/**
 * Stand-in for a name no served artifact declares: the gesture handler states (as
 * app/json/MultiTypeHandler.kt reads them, 4 = active) and which of them end a gesture.
 */
object StatusUtils {
    const val FAILED = 1
    const val CANCELLED = 3
    const val END = 5

    /** Whether a handler in [state] is done (failed, cancelled or ended) and may be let go. */
    @JvmStatic
    fun isReady(state: Int): Boolean = state == FAILED || state == CANCELLED || state == END
}
