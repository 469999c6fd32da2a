/*
 * Wraps a batch of saved-colour rows as a function of a connection: kind 0 passes them to the
 * owner's updateAdapter, any other kind to insertAdapter.
 */
package app.parcel.util

import app.action.SavedColorEntityModel
import androidx.sqlite.SQLiteConnection

class SyncWriteAction(
    private val owner: ColorSyncImpl,
    private val items: List<SavedColorEntityModel>,
    private val kind: Int,
) : Function1<SQLiteConnection, Unit> {
    override operator fun invoke(connection: SQLiteConnection) {
        when (this.kind) {
            0 -> owner.updateAdapter.C(connection, items)
            else -> owner.insertAdapter.u(connection, items)
        }
    }
}
