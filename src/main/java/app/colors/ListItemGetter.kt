/*
 * Index callback that converts a number to Int and reads that list position.
 */
package app.colors

class ListItemGetter(
    private val kind: Int,
    private val items: List<*>
) : Function1<Number, Any?> {

    override fun invoke(index: Number): Any? {
        val position = index.toInt()
        items[position]
        return null
    }
}
