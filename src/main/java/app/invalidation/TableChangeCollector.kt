package app.invalidation

import android.database.SQLException
import androidx.room.PooledConnection

/**
 * Kind 0 collects the table changes on a connection; any other kind runs that collection
 * inside an immediate transaction of the given tracker, yielding an empty set when the
 * tracker is already in a transaction or the database fails.
 */
class TableChangeCollector(val manager: CartSyncTask, val kind: Int) : suspend (Any?) -> Any {
  override suspend fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        val db = p1 as PooledConnection
        return CartSyncTask.collectTableChanges(manager, db)
      }

      else -> {
        val tracker = p1 as InvalidationTask
        // Returns an empty set instead of opening a nested transaction when one is already active.
        if (tracker.isInTransaction()) {
          return emptySet<Any?>()
        }
        return try {
          // Runs the kind 0 collector inside an immediate transaction. A SQLException yields an
          // empty set rather than propagating.
          tracker.withTransaction(CredentialsRequest.IMMEDIATE, TableChangeCollector(manager, 0)) as Set<*>
        } catch (e: SQLException) {
          emptySet<Any?>()
        }
      }
    }
  }
}
