package app.channels

import app.tables.TableSpec

/** One table of 256 coefficients modulo 8380417, as the holders of kind 11 keep them. */
class ChannelRegistry(@Suppress("UNUSED_PARAMETER") spec: TableSpec) {
    @JvmField
    var coefficients = IntArray(256)

    override fun toString(): String = coefficients.contentToString()
}
