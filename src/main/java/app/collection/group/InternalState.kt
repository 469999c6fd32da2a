/*
 * Screen data for a collection group that also works out isCustom from the identifier.
 */
package app.collection.group

import app.colors.PaintAvailAwareColorDetails
import app.colors2.ItemConfig
import app.color2.DialogData

data class InternalState(
    val groupIdentifier: String,
    val groupName: String,
    val tabDetails: Map<String, List<PaintAvailAwareColorDetails>>,
    val allColors: List<PaintAvailAwareColorDetails>,
    val selectedTab: String?,
    val screenState: ScreenState,
    val dialogData: DialogData?,
) {
    /**
     * Because isCustom is declared in the body, it is left out of equals, hashCode, toString and
     * copy's parameters. It is recomputed on every construction, including copy.
     */
    val isCustom: Boolean

    init {
        // An empty identifier is never custom. Otherwise the identifier is custom only when it
        // matches none of the identifiers in the two ItemConfig collection lists.
        isCustom = if (groupIdentifier.isEmpty()) {
            false
        } else {
            val predefined = ItemConfig.getCollectionsWithResolveLoginContinuation() +
                    ItemConfig.getCollectionsWithMarkerAttribute()
            groupIdentifier !in predefined.map { it.identifier }

        }
    }
}
