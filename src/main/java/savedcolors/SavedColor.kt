/*
 * Models a saved color with an optional pending remote edit and derives flags that classify that
 * edit as an add or a delete. A non-empty remoteIdentifier marks the color as already known
 * remotely. Equality and hash cover all five constructor values, and the flags follow from those
 * values.
 */
package savedcolors

import app.action.EditAction

class SavedColor(
    val identifier: String,
    val description: String,
    val remoteIdentifier: String,
    val createdDate: Long,
    val pendingRemoteAction: EditAction?,
){
    private val isDelete = pendingRemoteAction == EditAction.DELETE
    val isRemoteAdd = pendingRemoteAction == EditAction.ADD && remoteIdentifier.isNotEmpty()
    /**
     * Holds for any color without a remote identifier that is not pending delete, including a null
     * action; for example, an empty remoteIdentifier with ADD gives isLocalAdd true and
     * isRemoteAdd false.
     */
    val isLocalAdd = remoteIdentifier.isEmpty() && !isDelete
    /**
     * Deletes split on the same test: DELETE with a remote identifier is a remote delete, and
     * without one it is a local delete.
     */
    val isRemoteDelete = remoteIdentifier.isNotEmpty() && isDelete
    val isLocalDelete = remoteIdentifier.isEmpty() && isDelete

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SavedColor) return false

        if (identifier != other.identifier) return false
        if (description != other.description) return false
        if (remoteIdentifier != other.remoteIdentifier) return false
        if (createdDate != other.createdDate) return false
        if (pendingRemoteAction != other.pendingRemoteAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + remoteIdentifier.hashCode()
        result = 31 * result + createdDate.hashCode()
        // A null pending action contributes 0 to the hash.
        result = 31 * result + (pendingRemoteAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedColorItem(identifier=$identifier, description=$description, remoteIdentifier=$remoteIdentifier, createdDate=$createdDate, pendingRemoteAction=$pendingRemoteAction)"
    }
}
