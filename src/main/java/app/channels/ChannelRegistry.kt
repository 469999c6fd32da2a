package app.channels

import app.tables.TableSpec

/** One table of 256 coefficients. */
class ChannelRegistry(@Suppress("UNUSED_PARAMETER") tableSpec: TableSpec) {
    var coefficients: IntArray = IntArray(256)

    override fun toString(): String = coefficients.contentToString()
}
