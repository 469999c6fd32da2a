/*
 * Wraps a response body so each read from its source reports bytes read so far, the content length
 * and a done flag to the emitter's reporter. Length and type come straight from the wrapped body.
 */
package app.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/*
 * Est une modification du ResponseBody classique
 * Permet de suivre l'état de la lecture
 */

internal class ProgressResponseBody(private val responseBody: ResponseBody,
                                    private val listener: ProgressEmitter
) : ResponseBody() {

    private lateinit var bufferedSource: BufferedSource

    /**
     * Running total shared by all reads of the single wrapped source.
     */
    private var totalBytesRead = 0L

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    // Se déclenche lorsque le Source du ResponseBody est demandé
    override fun source(): BufferedSource {
        // Later calls return the same source, so the count is not restarted and the wrapped source
        // is not wrapped twice.
        if (!::bufferedSource.isInitialized) {
            bufferedSource = object : ForwardingSource(responseBody.source()) {

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    // A result of -1 marks the end of the stream, adds nothing and sends no
                    // update.
                    totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                    if (bytesRead != -1L) {
                        // contentLength() is -1 when the length is unknown, and then the done flag
                        // never becomes true.
                        listener.reporter.update(totalBytesRead, responseBody.contentLength(), totalBytesRead == responseBody.contentLength())
                    }

                    return bytesRead
                }
            }.buffer()
        }
        return bufferedSource
    }
}
