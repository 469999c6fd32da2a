package app.compose.internal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.cart.ui.CartItemRenderer
import app.collections.ComposableLambda

/** Bridge for an obfuscated name: Compose's LazyItemScope, the receiver of a lazy list's item content. */
typealias b = LazyItemScope

/**
 * Bridge for a renamed name: a lazy list's content as the hand-expanded cart list (SwitchLambda2
 * case 2) adds to it: item(content) adds one item, intervals.addInterval(count, interval) a run of
 * items; both hand on to Compose's LazyListScope.
 */
class LazyListContent(private val scope: LazyListScope) {
    /** One item drawn by a composable lambda kept under its key, or by a composable function object. */
    fun item(content: Any) = LazyCalls.item(scope, itemContent(content))

    val intervals: LazyListContent get() = this

    /** [count] items, keyed and typed by the interval, each drawn by its callback with its index. */
    fun addInterval(count: Int, interval: ItemKeyType) =
        LazyCalls.items(scope, count, interval.key, interval.type, itemContent(interval.callback))

    /**
     * A composable lambda kept under its key becomes Compose's own; a cart section renderer (whose
     * invoke is composable but no function type) is drawn through a composable lambda.
     */
    private fun itemContent(content: Any): Any = when (content) {
        is ComposableLambda -> LazyCalls.composableLambda(content.key, content.tracked, itemContent(content.block))
        is CartItemRenderer -> {
            val renderer: @Composable LazyItemScope.() -> Unit = { content(this) }
            renderer
        }
        else -> content
    }
}

/** LazyListScope.item with its content a composable lambda kept under its key (app/collection/group/GroupScreenLambda.kt). */
fun LazyListScope.item(key: Any? = null, content: ComposableLambda) =
    LazyCalls.item(this, key, LazyCalls.composableLambda(content.key, content.tracked, content.block))

/** LazyListScope.stickyHeader with its content a composable lambda kept under its key, handed the header's index. */
fun LazyListScope.stickyHeader(content: ComposableLambda) =
    LazyCalls.stickyHeader(this, LazyCalls.composableLambda(content.key, content.tracked, content.block))

/** Bridge for a renamed name: Compose's LazyItemScope, as a sticky header's content (ComposableLambda3) receives it. */
typealias ColorDetailCache = LazyItemScope

/** Bridge for a renamed name: Composer's shouldExecute with the flags first (ComposableLambda3 calls it so). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags)
