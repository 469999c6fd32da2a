/*
 * Maps an argument to a result in one of three ways chosen by switchId. Two ways turn a
 * ColorActionEvent into a value for callback and return Unit. The third builds an e_2 from a j_2
 * argument with a newly reserved id.
 */
package app.account.ui

import app.colordetail2.ToColorDetail
import colorformat.ColorFormatter
import app.colors.ColorActionEvent
import app.colors.ColorComposables
import app.graph.e_2
import app.graph.j_2
import app.graph.l_2

class MappingCallback(@JvmField val callback: (Any) -> kotlin.Unit, @JvmField val switchId: Int) :
    kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    override operator fun invoke(p0: kotlin.Any?): kotlin.Any? {
        when (switchId) {
            0 ->
                {
                    val colorActionEvent = p0 as ColorActionEvent
                    val identifier = ColorComposables.colorReference(colorActionEvent).identifier
                    // The detail event carries the reference's identifier with the event's rgb
                    // already formatted, while the else branch passes the whole color reference.
                    val formatted = ColorFormatter.format(colorActionEvent.rgb)
                    this.callback.invoke(ToColorDetail(identifier, formatted))
                    return kotlin.Unit
                }
            1 ->
                {
                    val invalid = p0 as j_2
                    // reserve the next snapshot id under the shared lock
                    val id = synchronized(l_2.c) {
                        val next = l_2.e
                        l_2.e = 1 + next
                        next
                    }
                    return e_2(id, invalid, this.callback)
                }
            else ->
                {
                    this.callback.invoke(ColorComposables.colorReference(p0 as ColorActionEvent))
                    return kotlin.Unit
                }
        }
    }
}
