/*
 * Acts as one callable with two uses, chosen by kind. It either finds a colour by its identifier
 * and passes it to the callback, or it fills a lazy list with one entry per colour and a trailing
 * item.
 */
package app.colordetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.colorrow.ColorRowContent
import app.colors.BasicColorDetails
import app.colors.GridItemContent
import app.colors.ListItemGetter

class ItemLookupLambda(
    private val callback: (BasicColorDetails) -> Unit,
    private val items: List<BasicColorDetails>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Fixes kind at 3, so objects made this way always take the list-filling branch.
     */
    constructor(items: List<BasicColorDetails>, callback: (BasicColorDetails) -> Unit) : this(callback, items, 3)

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1, 2 -> {
                // Any argument that is not a String throws ClassCastException here.
                val identifier = p1 as String
                // first throws NoSuchElementException when no identifier matches; when there are
                // duplicates, the earliest one wins.
                val item = items.first { item -> item.identifier == identifier }
                callback(item)
            }

            else -> {
                // LazyRow content: one item per entry, followed by a single trailing item
                val scope = p1 as LazyListScope
                scope.items(
                    count = items.size,
                    contentType = ListItemGetter(1, items),
                    itemContent = composableLambdaInstance(-632812321, true, GridItemContent(1, items, callback)),
                )
                scope.item(content = ColorRowContent.trailingItem)
            }
        }
    }
}
