/*
 * Wraps an output stream and, after each write, reports the running byte count, the listener's
 * total length and whether the two are equal.
 */
package app.network

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

internal class CountingOutputStream(
    private val listener: ProgressListener,
    stream: OutputStream
) : FilterOutputStream(stream) {

    /**
     * Running count shared by both write overloads and never reset.
     */
    var bytesWritten: Long = 0

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        // Write straight to the wrapped stream so the bytes are not counted again by write(Int)
        out.write(b, off, len)
        this.bytesWritten = this.bytesWritten + len
        val total = listener.totalLength()
        listener.reporter.update(bytesWritten, total, bytesWritten == total)
    }

    @Throws(IOException::class)
    override fun write(b: Int) {
        // Counts one byte per call; the done flag is true only when the count exactly equals
        // totalLength().
        super.write(b)
        this.bytesWritten = this.bytesWritten + 1
        val total = listener.totalLength()
        listener.reporter.update(bytesWritten, total, bytesWritten == total)
    }
}
