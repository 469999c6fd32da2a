package app.collection.group

import colorcollections.ColorCollectionsFactory
import app.color2.DialogData

data class InternalState(
    val groupIdentifier: String,
    val groupName: String,
    val tabDetails: Map<TabItem, Int>,
    val allColors: List<String>,
    val selectedTab: String?,
    val screenState: ScreenState,
    val dialogData: DialogData?,
) {
    val isCustom: Boolean

    init {
        // This is computed once per instance, including copies. An empty identifier is never
        // custom. Otherwise the group is custom when no collection from
        // getCollectionsWithAttributeR or getCollectionsWithAttributeM has its identifier.
        isCustom = if (groupIdentifier.isEmpty()) {
            false
        } else {
            val predefined = ColorCollectionsFactory.getCollectionsWithAttributeR() +
                    ColorCollectionsFactory.getCollectionsWithAttributeM()
            groupIdentifier !in predefined.map { it.identifier }

        }
    }
}
