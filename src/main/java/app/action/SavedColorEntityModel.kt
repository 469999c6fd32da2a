package app.action

/**
 * One row of the "favorites" table in Favorites.db. pendingRemoteAction holds the EditAction name
 * ("ADD" or "DELETE") still to be sent to the account, or "" once the row matches the server.
 */
data class SavedColorEntityModel(
    val createdDate: Long,
    val identifier: String,
    val description: String,
    val remoteIdentifier: String = "",
    val pendingRemoteAction: String = "",
) {
    /**
     * A colour saved on this device: not on the server yet, so it waits to be added there.
     */
    constructor(identifier: String, description: String, timestamp: Long) :
            this(timestamp, identifier, description, "", EditAction.ADD.name)
}
