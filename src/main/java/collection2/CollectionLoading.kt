package collection2

import androidx.lifecycle.viewModelScope
import app.colors2.ColorCollection
import kotlinx.coroutines.launch

/**
 * Loads the collections of [sceneType] (the all-collections link's allCollectionsType): the rooms,
 * the exterior collections or every colour collection, in their set order.
 */
fun CollectionViewModel.load(sceneType: ViewSceneType) {
    viewModelScope.launch {
        val sections = when (sceneType) {
            ViewSceneType.ROOM -> colorSource.loadRoomItems()
            ViewSceneType.EXTERIOR -> settings.loadColorItems(
                arrayListOf(
                    ColorCollection.ExteriorHouseColors.identifier,
                    ColorCollection.ExteriorAccentColors.identifier,
                    ColorCollection.ExteriorFrontDoorColors.identifier,
                    ColorCollection.ExteriorGarageDoorColors.identifier,
                )
            )
            ViewSceneType.COLLECTION -> settings.loadColorGroups()
        }
        uiState.value = SceneState(sceneType, sections)
    }
}
