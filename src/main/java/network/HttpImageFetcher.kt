package network

import android.webkit.MimeTypeMap
import coil3.decode.ImageSource
import coil3.network.NetworkResponseBody
import kotlin.coroutines.Continuation
import okio.Buffer
import okio.FileSystem
import support.callSuspending

/** A network response as the image fetch reads it: its body and its headers. */
class HttpResult(@JvmField val body: NetworkResponseBody?, @JvmField val headers: Headers) {
    class Headers(private val values: Map<String, String>) {
        fun contentType(): String? = values.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value
    }
}

/** Fetches an image by its URL (CoroutineLambda case 3 reads the response). */
class HttpImageFetcher(@JvmField val url: String) {
    companion object {
        /** The body read into memory, as the image's source. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun readBody(fetcher: HttpImageFetcher, body: NetworkResponseBody, continuation: Continuation<*>): Any? =
            callSuspending(continuation) {
                val buffer = Buffer()
                body.writeTo(buffer)
                ImageSource(buffer, FileSystem.SYSTEM)
            }

        /** The response's type, or the URL's extension's when the response names none or plain text. */
        @JvmStatic
        fun mimeTypeOf(url: String, contentType: String?): String? {
            if (contentType == null || contentType.startsWith("text/plain")) {
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { return it }
            }
            return contentType?.substringBefore(';')
        }
    }
}
