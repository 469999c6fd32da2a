/*
 * Bundles several unrelated one-argument functions into one callable, chosen by kind. The captured
 * value and target mean something different in each case, and the argument must have the type that
 * case casts it to, or a ClassCastException is thrown.
 */
package app.colors

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection

class ColorFunctionWrapper(
    private val value: Int,
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Takes the target first; it only reorders the arguments for the primary constructor.
     */
    constructor(target: Any?, value: Int, kind: Int) : this(value, target, kind)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Centers the placeable inside a square of side [value].
            val placeable = target as Placeable
            val scope = arg as Placeable.PlacementScope
            with(scope) {
                // Example: value 100 and a 60×40 placeable give the offset (20, 30). A placeable
                // wider than value gets a negative offset.
                placeable.placeRelative((value - placeable.width) / 2, (value - placeable.height) / 2)
            }
            Unit
        }
        1 -> {
            // Inserts target's elements starting at index value; the Boolean from addAll becomes
            // the result.
            @Suppress("UNCHECKED_CAST")
            (arg as MutableList<Any?>).addAll(value, target as Collection<Any?>)
        }
        2 -> {
            // Reads at most [value] events, oldest first.
            val dao = target as n10.e_2
            val connection = arg as SQLiteConnection
            val statement = connection.prepare("SELECT id, eventId, data FROM events ORDER BY id ASC LIMIT ?")
            try {
                // Binds the LIMIT placeholder, so a value of 0 yields an empty list.
                statement.bindLong(1, value.toLong())
                val list = ArrayList<n10.f_2>()
                while (statement.step()) {
                    statement.getLong(0)
                    val eventId = statement.getText(1)
                    val data = if (statement.isNull(2)) null else statement.getText(2)
                    dao.c
                    // A null result aborts the whole read with an exception, and the finally block
                    // still closes the statement.
                    val json = f00.i_2.q(data)
                        ?: throw IllegalStateException("Expected NON-NULL 'com.urbanairship.json.JsonValue', but it was NULL.")
                    list.add(n10.f_2(eventId, json))
                }
                list
            } finally {
                statement.close()
            }
        }
        else -> {
            // Shifts the stored offset up by [value].
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<IntOffset>
            // Example: a stored (5, 40) with value 10 yields (5, 30). The state itself is not
            // written.
            IntOffset(state.value.x, state.value.y - value)
        }
    }
}
