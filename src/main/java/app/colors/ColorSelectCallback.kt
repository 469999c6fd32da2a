/*
 * Ignores the item it receives and passes the captured colour to callback, whatever kind is.
 */
package app.colors

class ColorSelectCallback(
    private val callback: (NamedItem) -> Unit,
    private val color: NamedItem,
    private val kind: Int
) : (NamedItem) -> Unit {
    override fun invoke(it: NamedItem) {
        when (kind) {
            0 -> callback(color)
            else -> callback(color)
        }
    }
}
