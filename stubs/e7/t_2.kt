package e7

import kotlinx.coroutines.CoroutineScope

/**
 * Bridge for an obfuscated name: Room's database (RoomDatabase) as its close step reads it:
 * [a] its coroutine scope, [e] its connection manager, [g] stops its invalidation tracker.
 */
abstract class t_2 {
    @JvmField var a: CoroutineScope? = null
    @JvmField var e: ConnectionManager? = null

    abstract fun g()

    /** Room's connection manager: [g] its connection pool (g7.b), [h] the open helper (o7.c_2), if one is used. */
    class ConnectionManager(@JvmField val g: Any?, @JvmField val h: Any?)
}
