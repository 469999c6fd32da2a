package app.images

/**
 * Equality and hashing use only the response.
 */
data class ReadResult(
    val response: HttpResponse?
) {
    // The request is never kept, so it always prints as null.
    override fun toString(): String = "ReadResult(request=null, response=$response)"
}
