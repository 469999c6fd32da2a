/*
 * Ignores its ItemConfig argument and passes the captured colour detail to callback only while
 * disabled is false; kind changes nothing.
 */
package app.colors

import app.colors.data.ColorDetail

class GuardedCallback(
    private val disabled: Boolean,
    private val callback: (ColorDetail) -> Unit,
    private val color: ColorDetail,
    private val kind: Int
) : (ItemConfig) -> Unit {
    override fun invoke(it: ItemConfig) {
        when (kind) {
            0 -> if (!disabled) callback(color)
            else -> if (!disabled) callback(color)
        }
    }
}
