/*
 * Records one synced save-color call with its request and response lines.
 */
package app.sync.model

data class SyncedSaveColorQAData(
    val syncTime: String,
    val path: String,
    val callType: String,
    val requestString: String,
    val response: List<String>
)
