// Stand-in for Bouncy Castle's lattice polynomial (package-private in the served library), written from app/holder/TaggedHolder.kt's calls.
package app.channels

import app.tables.TableSpec

/** One table of 256 coefficients. */
class ChannelRegistry(@Suppress("UNUSED_PARAMETER") tableSpec: TableSpec) {
    var coefficients: IntArray = IntArray(256)

    override fun toString(): String = coefficients.contentToString()
}
