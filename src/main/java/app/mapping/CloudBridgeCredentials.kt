/*
 * Keeps the dataset ID, cloud bridge URL and access key together as one internal value.
 */
package app.mapping

internal data class CloudBridgeCredentials(
    val datasetID: String,
    val cloudBridgeURL: String,
    val accessKey: String,
)
