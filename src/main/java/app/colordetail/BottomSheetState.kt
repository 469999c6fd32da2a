package app.colordetail

import app.colors.ColorDetailsPageModel
import app.image.UserImage
import app.experience.InteriorExperience
import app.experience.VisualizationExperience
import app.color2.DialogData
import app.colordetail.ListStyle
import app.dalroren.VisualizerImage
import app.dalroren.ImageKind
import app.dalroren.VisualizerScene
import app.dalroren.SceneKind

data class BottomSheetState(
    val details: ColorDetailsPageModel,
    val componentID: String,
    val connection: Boolean,
    val bottomSheetType: ListStyle,
    val userImage: UserImage?,
    val dialogData: DialogData?,
    val tintedImageAvailable: Boolean,
    val scrollPosition: Int,
    val revealThreshold: Int,
    val isScrolling: Boolean,
    val visualizationExperience: VisualizationExperience,
    val index: Int,
    val isExteriorExperienceEnabled: Boolean,
    val stockInteriorScenes: List<VisualizerScene>,
    val stockExteriorScenes: List<VisualizerScene>,
) {

    val isInteriorExperience = visualizationExperience == InteriorExperience

    val detailsInfo = details.toColorModel()

    /**
     * Order is the uploaded image, then the current experience's stock scenes, then the other
     * kind. Example: interior, an upload, 2 interior and 3 exterior stock scenes give 6 scenes:
     * upload at 0, interior at 1-2, exterior at 3-5.
     */
    val scenes = buildList {
        userImage?.let {

            val image = VisualizerImage(
                kind = ImageKind.File,
                originalUrl = it.path,
            )

            add(
                element = VisualizerScene(
                    categoryId = "uploaded",
                    image = image,
                    sceneType = if (isInteriorExperience) SceneKind.Interior else SceneKind.Exterior,
                    initialColor = details.toColorModel().toDomainColor(),
                ),
            )
        }
        if (isExteriorExperienceEnabled) {
            if (isInteriorExperience) {
                addAll(stockInteriorScenes)
                addAll(stockExteriorScenes)
            } else {
                addAll(stockExteriorScenes)
                addAll(stockInteriorScenes)
            }
        } else {
            // With exterior disabled, only interior stock scenes are listed, even in the exterior
            // experience.
            addAll(stockInteriorScenes)
        }
    }

    /**
     * Derived properties (scenes, detailsInfo, isInteriorExperience) are left out of the text.
     */
    override fun toString(): String =
        "State(details=$details, componentID=$componentID, connection=$connection, " +
            "bottomSheetType=$bottomSheetType, userImage=$userImage, dialogData=$dialogData, " +
            "tintedImageAvailable=$tintedImageAvailable, scrollPosition=$scrollPosition, " +
            "revealThreshold=$revealThreshold, isScrolling=$isScrolling, " +
            "visualizationExperience=$visualizationExperience, index=$index, " +
            "isExteriorExperienceEnabled=$isExteriorExperienceEnabled, " +
            "stockInteriorScenes=$stockInteriorScenes, stockExteriorScenes=$stockExteriorScenes)"

}
