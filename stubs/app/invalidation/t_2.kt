// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt's Room helpers): Room's RoomDatabase, and
// Room's getCoroutineContext (the context a database call runs in), which Kotlin callers cannot reach.
package app.invalidation

import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias t_2 = RoomDatabase

suspend fun roomCoroutineContext(db: RoomDatabase, inTransaction: Boolean): CoroutineContext =
    suspendCoroutineUninterceptedOrReturn { continuation -> RoomCalls.coroutineContext(db, inTransaction, continuation) }
