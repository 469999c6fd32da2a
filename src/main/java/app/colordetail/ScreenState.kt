/*
 * Holds the state of a screen that shows a user image, and picks its icon from where the flow
 * started. The init block maps the origination string to a FlowOrigin. From that origin, whether
 * an image is present and whether an error came back, it chooses between the more icon and the
 * change-photo icon. The icon is only derived, so equals, hashCode and toString leave it out, and
 * copy computes it again.
 */
package app.colordetail

import app.image.UserImage
import com.evdarex.diy.R

class ScreenState(val image: UserImage?, val componentId: String?, val flowOrigination: String, sceneType: String, visualizerIndex: Int?, errorReturned: Boolean) {
    val sceneType: String
    val visualizerIndex: Int?
    val errorReturned: Boolean
    val iconRes: Int

    init {
        // Matching is exact and case-sensitive; any other string, the empty default included, maps
        // to UNKNOWN.
        val flowOrigin = when (flowOrigination) {
            "VisualizeSavedColorsFragment" -> FlowOrigin.VISUALIZER
            "CustomRecommendationsViewFragment" -> FlowOrigin.CRT
            "ColorDetailFragment" -> FlowOrigin.CDP
            else -> FlowOrigin.UNKNOWN
        }
        this.sceneType = sceneType
        this.visualizerIndex = visualizerIndex
        this.errorReturned = errorReturned
        // The change-photo icon is chosen when there is no image in a CDP or VISUALIZER flow, or
        // when an error came back in a VISUALIZER flow. For example, no image with
        // "ColorDetailFragment" gives ic_change_photo, while a CRT or UNKNOWN origin always gives
        // the more icon.
        val useMoreIcon = (image != null || flowOrigin != FlowOrigin.CDP) &&
                (image != null || flowOrigin != FlowOrigin.VISUALIZER) &&
                (!errorReturned || flowOrigin != FlowOrigin.VISUALIZER)
        iconRes = if (useMoreIcon) {
            R.drawable.ic_horizontal_more_unfilled
        } else {
            R.drawable.ic_change_photo
        }
    }

    /**
     * Builds a state with no image, no component, an empty scene type and no error; with the
     * default origination this gives the more icon.
     */
    constructor(flowOrigination: String = "") : this(null, null, flowOrigination, "", null, false)

    /**
     * sceneType cannot be changed through copy; it is carried over from this instance.
     */
    fun copy(image: UserImage? = this.image, componentId: String? = this.componentId, flowOrigination: String = this.flowOrigination, visualizerIndex: Int? = this.visualizerIndex, errorReturned: Boolean = this.errorReturned): ScreenState {
        return ScreenState(image, componentId, flowOrigination, sceneType, visualizerIndex, errorReturned)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenState) return false
        return image == other.image &&
                componentId == other.componentId &&
                flowOrigination == other.flowOrigination &&
                sceneType == other.sceneType &&
                visualizerIndex == other.visualizerIndex &&
                errorReturned == other.errorReturned
    }

    override fun hashCode(): Int {
        // Nullable fields such as image add 0 when they are null.
        var result = image.hashCode()
        result = 31 * result + componentId.hashCode()
        result = 31 * result + flowOrigination.hashCode()
        result = 31 * result + sceneType.hashCode()
        result = 31 * result + visualizerIndex.hashCode()
        result = 31 * result + errorReturned.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(image=$image, componentID=$componentId, flowOrigination=$flowOrigination, sceneType=$sceneType, visualizerIndex=$visualizerIndex, errorReturned=$errorReturned)"
    }
}
