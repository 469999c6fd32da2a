/*
 * Holds one immutable snapshot of a bottom sheet's state, covering color details, scroll values,
 * dialog data, an optional uploaded image and two stock scene lists. From these it derives an
 * interior-experience flag, a color model and the ordered list of visualizer scenes. The derived
 * values live in the class body, so they are recomputed from the constructor fields each time an
 * instance is built, including through copy. They take no part in the generated equals, hashCode
 * or copy. A companion copy lets Java callers rebuild a state by passing every field plus a
 * bitmask that chooses, field by field, between the old value and the new one.
 */
package app.colordetail

import app.colors.ColorDetailsPageModel
import app.colors.toColorModel
import app.colors.toDomainColor
import app.image.UserImage
import app.experience.InteriorExperience
import app.experience.VisualizationExperience
import app.color2.DialogData
import app.colordetail.ListStyle
import app.dalroren.VisualizerImage
import app.dalroren.ImageKind
import app.dalroren.VisualizerScene
import app.dalroren.SceneKind

/**
 * Only the primary-constructor properties below count toward the data-class equality, so two
 * states with the same inputs are equal and always derive the same scenes.
 */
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
) : ScopedEvent {

    /**
     * Must stay declared before scenes: class-body properties initialize top to bottom, and scenes
     * reads this flag while it is being built.
     */
    val isInteriorExperience = visualizationExperience == InteriorExperience

    /**
     * Converted once per instance, so reading it repeatedly costs no extra conversion.
     */
    val detailsInfo = details.toColorModel()

    /**
     * Built once at construction, in a fixed order: the uploaded scene first if there is one, then
     * the stock scenes ordered by the current experience.
     */
    val scenes = buildList {
        // Without a user image no uploaded scene is added, and the list holds only stock scenes.
        userImage?.let {

            val image = VisualizerImage(
                type = ImageKind.File,
                data = it.path,
            )

            // The uploaded scene takes the kind of the current experience, so the same photo is
            // shown as Interior or Exterior depending on visualizationExperience.
            add(
                element = VisualizerScene(
                    id = "uploaded",
                    image = image,
                    type = if (isInteriorExperience) SceneKind.Interior else SceneKind.Exterior,
                    color = details.toColorModel().toDomainColor(),
                ),
            )
        }
        // With exterior enabled, the current experience's stock scenes come first. For an interior
        // experience the order is [uploaded?, interiors..., exteriors...], and for any other
        // experience it is [uploaded?, exteriors..., interiors...].
        if (isExteriorExperienceEnabled) {
            if (isInteriorExperience) {
                addAll(stockInteriorScenes)
                addAll(stockExteriorScenes)
            } else {
                addAll(stockExteriorScenes)
                addAll(stockInteriorScenes)
            }
        } else {
            // With exterior disabled, stockExteriorScenes is ignored entirely, even when the
            // current experience is not interior.
            addAll(stockInteriorScenes)
        }
    }

    /**
     * Prints under the name State and lists only the constructor fields; the derived
     * isInteriorExperience, detailsInfo and scenes are left out.
     */
    override fun toString(): String =
        "State(details=$details, componentID=$componentID, connection=$connection, " +
            "bottomSheetType=$bottomSheetType, userImage=$userImage, dialogData=$dialogData, " +
            "tintedImageAvailable=$tintedImageAvailable, scrollPosition=$scrollPosition, " +
            "revealThreshold=$revealThreshold, isScrolling=$isScrolling, " +
            "visualizationExperience=$visualizationExperience, index=$index, " +
            "isExteriorExperienceEnabled=$isExteriorExperienceEnabled, " +
            "stockInteriorScenes=$stockInteriorScenes, stockExteriorScenes=$stockExteriorScenes)"

    companion object {
        /** copy in the form the Java callers use: a set bit i of [mask] keeps the (i+1)-th field. */
        @JvmStatic
        fun copy(
            state: BottomSheetState, details: ColorDetailsPageModel?, componentID: String?, connection: Boolean,
            bottomSheetType: ListStyle?, userImage: UserImage?, dialogData: DialogData?, tintedImageAvailable: Boolean,
            scrollPosition: Int, revealThreshold: Int, isScrolling: Boolean, visualizationExperience: VisualizationExperience?,
            index: Int, isExteriorExperienceEnabled: Boolean, stockInteriorScenes: List<VisualizerScene>?,
            stockExteriorScenes: List<VisualizerScene>?, mask: Int,
        ): BottomSheetState {
            // Tests bit `bit` of mask. For example, mask = 5 (binary 101) keeps details (bit 0)
            // and connection (bit 2) and takes every other field from the arguments.
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            // Arguments are in constructor order. Where a bit is clear for a non-null field, the
            // argument is forced with !!, so a null there throws. userImage and dialogData take
            // the argument as given, null included. Where a bit is set, the matching argument is
            // ignored.
            return BottomSheetState(
                if (keeps(0)) state.details else details!!,
                if (keeps(1)) state.componentID else componentID!!,
                if (keeps(2)) state.connection else connection,
                if (keeps(3)) state.bottomSheetType else bottomSheetType!!,
                if (keeps(4)) state.userImage else userImage,
                if (keeps(5)) state.dialogData else dialogData,
                if (keeps(6)) state.tintedImageAvailable else tintedImageAvailable,
                if (keeps(7)) state.scrollPosition else scrollPosition,
                if (keeps(8)) state.revealThreshold else revealThreshold,
                if (keeps(9)) state.isScrolling else isScrolling,
                if (keeps(10)) state.visualizationExperience else visualizationExperience!!,
                if (keeps(11)) state.index else index,
                if (keeps(12)) state.isExteriorExperienceEnabled else isExteriorExperienceEnabled,
                if (keeps(13)) state.stockInteriorScenes else stockInteriorScenes!!,
                if (keeps(14)) state.stockExteriorScenes else stockExteriorScenes!!,
            )
        }
    }
}
