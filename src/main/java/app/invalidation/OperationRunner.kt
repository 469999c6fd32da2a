/*
 * Walks the operations in array order on a pooled connection, sending each ADD or REMOVE, together
 * with the manager and tracker, to CartSyncTask's static helpers; NO_OP entries do nothing.
 */
package app.invalidation

import androidx.room.PooledConnection

/**
 * Applies each operation to the tracker, passing the operation's position as its index.
 */
class OperationRunner(
  val initialOperations: Array<SyncOperation>,
  val initialManager: CartSyncTask,
  val initialTracker: InvalidationTask
) : suspend (PooledConnection) -> Unit {
  override suspend fun invoke(p1: PooledConnection) {
    val operations = initialOperations
    val manager = initialManager
    val tracker = initialTracker

    // The index is the position in the whole array, so in [NO_OP, ADD] the add receives 1.
    operations.forEachIndexed { index, operation ->
      when (operation) {
        SyncOperation.NO_OP -> {}
        SyncOperation.ADD -> CartSyncTask.applyAdd(manager, tracker, index)
        SyncOperation.REMOVE -> CartSyncTask.applyRemove(manager, tracker, index)
      }
    }
  }
}
