/*
 * Maps values by kind. FromListMapper rebuilds a Session from a saved list of index and fraction,
 * passing ListValueProvider(2, list), and NoOpMapper casts to LayoutEvent and returns Unit.
 */
package app.camera.state

import app.functions.ListValueProvider
import app.layout.LayoutEvent

class StateListMapper(val kind: Int) : (Any?) -> Any? {
    companion object {
        val FromListMapper = StateListMapper(0)
        val NoOpMapper = StateListMapper(1)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = value as List<*>
                val session = Session(
                    list[0] as Int,
                    list[1] as Float,
                    ListValueProvider(2, list),
                )
                session
            }
            else -> {
                value as LayoutEvent
                Unit
            }
        }
    }
}
