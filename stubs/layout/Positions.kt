// Stand-ins for a layout's position internals (renamed in app/serial2/MultiHolder.kt): a position, one
// that never moves, one shifted from another, and where the shift is read from.
package layout

interface Position {
    fun value(): Int
}

class FixedPosition(private val at: Int) : Position {
    override fun value(): Int = at
}

class ShiftedPosition(private val offset: Int, private val base: Position) : Position {
    override fun value(): Int = base.value() + offset
}

fun interface PositionSource {
    fun offset(): Int
}
