package app.io

import cc.FloatAnimationHolder
import e60.b
import java.io.IOException
import t60.a0_2
import t60.g0_2
import t60.i0_2
import t60.j_2
import t60.l_2

/**
 * A source wrapper that copies everything read from the underlying source into [connection]
 * @param delegate The underlying source to read from
 * @param waiter Aborted when reading fails or when the rest of the source can't be skipped on close
 * @param connection Receives a copy of the read data and is closed once the source is exhausted
 */
internal class TimeoutSource(
    val delegate: l_2, // The underlying source to read from
    val waiter: FloatAnimationHolder, // Aborted when the copy can't be completed
    val connection: a0_2 // Receives the read data and is closed at the end of the source
) : g0_2 {

    /**
     * Lets the waiter be aborted or the connection closed at most once by this source.
     */
    var closed = false // Set once the waiter was aborted or the connection was closed

    /**
     * Reads data from the underlying source into the sink buffer and copies it into the connection
     * @param sink The buffer to store the read data
     * @param byteCount The maximum number of bytes to read
     * @return The number of bytes read, or -1 if the end of the source has been reached
     */
    override fun y0(sink: j_2, byteCount: Long): Long {
        val result = try {
            delegate.y0(sink, byteCount)
        } catch (e: IOException) {
            // The waiter is aborted only on the first failure; the exception is always rethrown.
            if (!closed) {
                closed = true
                waiter.abort()
            }
            throw e
        }

        if (result == -1L) {
            // Repeated reads at the end return -1 without closing the connection again.
            if (!closed) {
                closed = true
                connection.close()
            }
            return -1L
        }

        // Copy the newly read bytes into the connection's buffer
        val offset = sink.v0 - result
        sink.r(connection.v0, offset, result)
        connection.a()
        return result
    }

    /** Returns the timeout of the underlying source */
    override fun timeout(): i0_2 = delegate.timeout()

    /** Aborts the waiter unless the rest of the source can be skipped within 100 milliseconds, then closes the underlying source */
    override fun close() {
        if (!closed) {
            val cacheClosedSuccessfully = try {
                b.u(this, 100)
            } catch (e: IOException) {
                false
            }
            // Both a false result and an IOException abort the waiter.
            if (!cacheClosedSuccessfully) {
                closed = true
                waiter.abort()
            }
        }
        // The underlying source is closed on every call, even after an earlier abort or close.
        delegate.close()
    }
}
