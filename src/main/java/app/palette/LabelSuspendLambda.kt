/*
 * A suspend function object that chooses which of the owner's loaders to run from an integer kind
 * given at construction.
 */
package app.palette

import collection.CollectionSectionDetails
import kotlinx.coroutines.CoroutineScope

internal class LabelSuspendLambda(
  private val owner: PaletteRepository,
  private val kind: Int,
) : suspend (CoroutineScope) -> List<CollectionSectionDetails> {
  override suspend fun invoke(scope: CoroutineScope): List<CollectionSectionDetails> {
    // Kind 0 loads family colors; any other value loads the top 50 colors.
    return when (kind) {
      0 -> owner.loadFamilyColors()
      else -> owner.loadTop50Colors()
    }
  }
}
