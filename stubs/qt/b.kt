// Stand-in for the Lytics SDK's event payload (com.lytics.android, not to be had here): the stream,
// the API key, the identifiers and the attributes, as the SDK's constructor with defaults takes them.
package qt

class b(
    val stream: String?,
    val apiKey: String?,
    val identifiers: Map<String, Any?>?,
    val attributes: Map<String, Any?>?,
    mask: Int
)
