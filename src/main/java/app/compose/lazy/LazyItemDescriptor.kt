/*
 * Bundles a lazy item's key and type functions, its content function and an ItemContent reuse
 * token.
 */
package app.compose.lazy

import composables.ItemContent
import scroll.fling.LazyItemInfo

class LazyItemDescriptor(
    key: UnaryLambdaBase,
    val content: (Any?, Any?) -> Any?,
    type: (Int) -> Any?,
    val reuseToken: ItemContent
) : LazyItemInfo {

    override val key: (Int) -> Any? = key

    override val type: (Int) -> Any? = type
}
