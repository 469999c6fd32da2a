package semanticsprops

/**
 * The semantics block of com/bumptech/glide/f_2.kt's prompt column: it sets no property, the modifier
 * only merges the column's texts into one node.
 */
class SemanticsBlock(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
    }
}
