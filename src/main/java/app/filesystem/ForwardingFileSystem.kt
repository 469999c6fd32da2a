package app.filesystem

import app.invalidation.q_2
import java.io.IOException
import k40.v_2
import t60.f0_2
import t60.g0_2
import t60.o_2
import t60.u_2
import t60.y_2

/**
 * [o_2] implementation that delegates all calls to another [delegate] implementation.
 */
class ForwardingFileSystem(
    val delegate: o_2,
) : o_2() {
    // Returns a sorted copy of the delegate's listing.
    @Throws(IOException::class)
    override fun B(dir: y_2): List<y_2> = delegate.B(dir).toMutableList().also { v_2.o(it) }

    /**
     * Returns null when the delegate has no metadata, and returns the delegate's metadata as is
     * when d is null; otherwise a new q_2 is built from the same fields.
     */
    @Throws(IOException::class)
    override fun E(path: y_2): q_2? {
        val metadata = delegate.E(path) ?: return null
        val symlinkTarget = metadata.d ?: return metadata
        return q_2(
            metadata.b_3,
            metadata.c,
            symlinkTarget,
            metadata.e,
            metadata.f,
            metadata.g,
            metadata.h,
            metadata.i,
        )
    }

    @Throws(IOException::class)
    override fun P(file: y_2): u_2 = delegate.P(file)

    @Throws(IOException::class)
    override fun Q(file: y_2, mustCreate: Boolean): f0_2 {
        // fast success:
        // - the immediate parent exists as dir,
        // do nothing
        //
        // fallback
        // walk through the path from the top and call createDirectory, thereby ensuring each parent
        // already exists
        val parent = file.c() ?: return delegate.Q(file, mustCreate)

        // build list of missing elements from target to the first known parent
        val dirsToCreate = ArrayDeque<y_2>()
        var dir: y_2? = parent
        // Climbs until x reports an existing ancestor, or past the root when none exists.
        while (dir != null && !x(dir)) {
            // Adding at the front puts the outermost missing directory first, so each l call finds
            // its parent already made.
            dirsToCreate.addFirst(dir)
            dir = dir.c()
        }

        for (d in dirsToCreate) {
            l(d)
        }

        return delegate.Q(file, mustCreate)
    }

    @Throws(IOException::class)
    override fun a(file: y_2): f0_2 = delegate.a(file)

    @Throws(IOException::class)
    override fun c0(file: y_2): g0_2 = delegate.c0(file)

    @Throws(IOException::class)
    override fun close(): Unit = delegate.close()

    @Throws(IOException::class)
    override fun i(
        source: y_2,
        target: y_2,
    ): Unit = delegate.i(source, target)

    @Throws(IOException::class)
    override fun l(dir: y_2): Unit = delegate.l(dir)

    @Throws(IOException::class)
    override fun r(path: y_2): Unit = delegate.r(path)

    override fun toString() = "${this::class.simpleName}($delegate)"
}
