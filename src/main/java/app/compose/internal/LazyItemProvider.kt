/*
 * Adapts NorvaTraStep content to the lazy provider interface. Counts and content types come from
 * content, keys and indices from itemKey, and each item renders as a pinnable item tied to
 * state.pinnedItems.
 */
package app.compose.internal

import app.indexing.ApiResultHandler
import app.lambda.ComposableLambdas
import app.layout.ItemContentLambda
import app.lazylayout.LazyItemProviderInterface
import app.lazylayout.PinnableItems
import app.coroutines3.Composer

public class LazyItemProvider(
  public val state: ViewState,
  public val content: NorvaTraStep,
  public val itemScope: ColorDetailCache,
  public val itemKey: ApiResultHandler,
) : LazyItemProviderInterface {
  public override fun getItemCount(): Int = content.intervals.size

  // Falls back to the content's own key when the index map has none.
  public override fun getKey(index: Int): Any = itemKey.getKey(index) ?: content.getKey(index)

  public override fun getContentType(index: Int): Any? = content.getContentType(index)

  /**
   * startGroup and endGroup must stay paired. The body is an ItemContentLambda for this provider
   * and index, remembered under a fixed key.
   */
  public override fun Item(index: Int, composer: Composer, key: Any?): Unit {
    composer.startGroup(-462424778)
    PinnableItems.pinnableItem(key, index, state.pinnedItems,
        ComposableLambdas.rememberLambda(-824725566, ItemContentLambda(this, index, 1), composer),
        composer, 3072)
    composer.endGroup(false)
  }

  public override fun getIndex(key: Any): Int = itemKey.getIndex(key)

  /**
   * Equality and hashCode use only content, so providers over the same content are equal whatever
   * their state.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LazyItemProvider) return false
    return content == (other as LazyItemProvider).content
  }

  public override fun hashCode(): Int {
    return content.hashCode()
  }
}
