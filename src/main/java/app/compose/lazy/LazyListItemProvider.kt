/*
 * Serves a lazy grid's items to the layout, reading from the grid scope, the key/index map and the
 * layout state's pinned items.
 */
package app.compose.lazy

import app.compose.internal.IndexedItemLambda
import composables.ComposableLambdas
import keymap.LazyLayoutKeyIndexMap
import app.coroutines3.Composer
import scroll.fling.LazyItemsProvider
import scroll.fling.PinnableItems

/**
 * Supplies the item count, keys, content types and item content of a lazy grid;
 * keys come from [keyProvider] first and fall back to [itemsSource].
 */
class LazyListItemProvider(
    val lazyState: LazyGridLayoutState,
    val itemsSource: LazyGridScope,
    val keyProvider: LazyLayoutKeyIndexMap
) : LazyItemsProvider {

    /**
     * Size of itemsSource.intervals(), recomputed on each read.
     */
    override val itemCount: Int
        get() = itemsSource.intervals().size

    override fun getKey(index: Int): Any {
        return keyProvider.getKey(index) ?: itemsSource.getKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return itemsSource.getContentType(index)
    }

    override fun item(index: Int, composer: Composer, key: Any?) {
        // Every item is wrapped in a replace group that composer.end(false) below closes, so the
        // two calls must stay paired.
        composer.startReplaceGroup(1493551140)
        PinnableItems.pinnableItem(
            key,
            index,
            lazyState.pinnedItems,
            ComposableLambdas.remember(726189336, IndexedItemLambda(this, index, 2), composer),
            composer,
            3072
        )
        composer.end(false)
    }

    /**
     * Looks up only keyProvider; itemsSource is not consulted.
     */
    override fun getIndex(key: Any?): Int = keyProvider.getIndex(key)

    /**
     * Equality and hash rest on itemsSource alone, so providers with different state or key maps
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}
