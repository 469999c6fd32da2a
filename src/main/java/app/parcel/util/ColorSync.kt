package app.parcel.util

import app.account.SwitchFunction
import app.action.SavedColorEntityModel
import com.bumptech.glide.f_2

interface ColorSync {
    suspend fun syncNewItems(localIds: ArrayList<String>, day: Long) {
        // Throws ClassCastException unless this is a ColorSyncImpl, which holds the database and
        // adapters.
        val savedItems =
            (this as ColorSyncImpl)
                .findByIdentifiers(localIds) as List<SavedColorEntityModel>
        val savedIds = savedItems
            .map(SavedColorEntityModel::identifier)
            .toSet()

        // Order of localIds is kept: dates gets ids that already have a stored row, dataSync the
        // rest.
        val (dates, dataSync) =
            localIds.partition(savedIds::contains)

        if (dates.isNotEmpty()) {
            // A set keeps each row's lookup in the filter below constant-time.
            val dateIds = dates.toSet()
            // Rows that already exist are rewritten with the new timestamp and the "ADD" action
            val refreshed = savedItems
                .filter { savedItem -> dateIds.contains(savedItem.identifier) }
                .map { savedItem ->
                    SavedColorEntityModel(day, savedItem.identifier, savedItem.description, savedItem.remoteIdentifier, "ADD")
                }
            f_2.C(this.database, false, true) { owner ->
                this.updateAdapter.C(owner, refreshed)
            }
        }
        // New rows use the identifier as both of their first two fields, stamped with day.
        if (dataSync.isNotEmpty()) {
            f_2.C(
                this.database,
                false, true
            ) { owner -> this.insertAdapter.u(owner, dataSync.map { identifier -> SavedColorEntityModel(identifier, identifier, timestamp = day) }) }
        }
    }

    suspend fun syncRemoteItems(localItems: ArrayList<SavedColorEntityModel>) {
        val localIds = localItems.map { colorDetailTuple -> colorDetailTuple.identifier }
        // Ids from localItems that already have a stored row.
        val evictedIds = (this as ColorSyncImpl)
            .findByIdentifiers(localIds)
            .map { colorDataSyncTuple -> colorDataSyncTuple.identifier }
            .toSet()
        // Rows already stored are updated; the rest are inserted.
        val
                (updated, invalidated) = localItems.partition { colorDetailTuple -> evictedIds.contains(colorDetailTuple.identifier) }
        // Stored rows that are no longer in the local list get deleted
        val idsToDelete =
            (f_2.C(this.database,
                true, false,
                SwitchFunction(
                    4
                )
            ) as Iterable<*>)
                .filter { colorDetailTuple -> !localIds.contains((colorDetailTuple as SavedColorEntityModel).identifier) }
                .map { colorDetailTuple -> ((colorDetailTuple) as SavedColorEntityModel).identifier }

        // These ids are absent from localItems, so they never overlap the rows updated or inserted
        // below.
        if (idsToDelete.isNotEmpty()) {
            this.deleteByIdentifiers(idsToDelete)
        }
        if (updated.isNotEmpty()) {
            f_2.C(
                this.database,
                false, true
            ) { owner -> this.updateAdapter.C(owner, updated) }
        }
        if (invalidated.isNotEmpty()) {
            f_2.C(
                this.database,
                false, true
            ) { owner -> this.insertAdapter.u(owner, invalidated) }
        }
    }

    /** Every row, those waiting to be deleted on the server included. */
    suspend fun getAll(): List<SavedColorEntityModel>

    /** The saved colours to show: every row not marked DELETE, newest first. */
    suspend fun getVisible(): List<SavedColorEntityModel>

    suspend fun insertAll(items: List<SavedColorEntityModel>)

    /** Marks the rows DELETE, so the next sync removes them from the account as well. */
    suspend fun markDeleted(identifiers: List<String>)

    suspend fun deleteByIdentifiers(identifiers: List<String>)

    /** Drops the rows marked DELETE that never reached the server. */
    suspend fun deleteLocalDeleted()

    suspend fun deleteAll()
}
