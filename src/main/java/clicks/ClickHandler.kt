package clicks

/**
 * A click that hands its item to the callback (com/bumptech/glide/f_2.kt's swatch cells open the colour's detail); a
 * cell with no item (the row's filler) has nothing to open.
 */
class ClickHandler(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val item: Any?,
    private val callback: Function1<*, *>,
) : y40.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = if (item != null) (callback as (Any?) -> Any?).invoke(item) else Unit
}
