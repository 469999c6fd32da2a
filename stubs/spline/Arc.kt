// Stand-in for Compose animation's arc spline segment (internal there; app/codec/PayloadHolder.kt's
// kind 6 builds one per segment and pair of dimensions): an arc of the given mode from (x1, y1) at
// time1 to (x2, y2) at time2.
package spline

class Arc(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
