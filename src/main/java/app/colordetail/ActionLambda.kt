/*
 * Adapts a no-argument action to a one-argument callback; kind picks the type the argument is cast
 * to, and the argument is then ignored.
 */
package app.colordetail

import androidx.compose.ui.layout.LayoutCoordinates

class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val action: y40.a_2,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val networkUtils: LayoutCoordinates = p1 as LayoutCoordinates
            action.invoke()
            Unit
        }

        // Only this branch returns the action's own result instead of Unit.
        1 -> {
            val connection: n7.a_2 = p1 as n7.a_2
            action.invoke()
        }

        else -> {
            val hasVerified: Boolean = p1 as Boolean
            action.invoke()
            Unit
        }
    }
}
