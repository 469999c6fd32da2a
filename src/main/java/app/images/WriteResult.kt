/*
 * Holds the HTTP response of a write, which may be null.
 */
package app.images

data class WriteResult(
    val response: HttpResponse?,
)
