package collection2

import collection.CollectionSectionDetails

/** The all-collections screen's state: the kind of collections it lists and their sections. */
data class SceneState(val sceneType: ViewSceneType, val sections: List<CollectionSectionDetails>)
