package app.colordetail

import app.color2.DialogData
import app.dalroren.VisualizerScene
import app.experience.VisualizationExperience
import app.image.UserImage
import app.colors.ColorDetailsPageModel

/**
 * The colour page's state (BottomSheetState) as FilterSelector names it; copy$default is its copy in
 * the masked form (a set bit i of mask keeps the (i+1)-th field).
 */
interface ScopedEvent {
    companion object {
        @JvmStatic
        fun `copy$default`(
            state: ScopedEvent, details: ColorDetailsPageModel?, componentID: String?, connection: Boolean,
            bottomSheetType: ListStyle?, userImage: UserImage?, dialogData: DialogData?, tintedImageAvailable: Boolean,
            scrollPosition: Int, revealThreshold: Int, isScrolling: Boolean, visualizationExperience: VisualizationExperience?,
            index: Int, isExteriorExperienceEnabled: Boolean, stockInteriorScenes: List<VisualizerScene>?,
            stockExteriorScenes: List<VisualizerScene>?, mask: Int,
        ): ScopedEvent = BottomSheetState.copy(
            state as BottomSheetState, details, componentID, connection, bottomSheetType, userImage, dialogData,
            tintedImageAvailable, scrollPosition, revealThreshold, isScrolling, visualizationExperience, index,
            isExteriorExperienceEnabled, stockInteriorScenes, stockExteriorScenes, mask,
        )
    }
}
