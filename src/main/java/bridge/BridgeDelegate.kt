package bridge

import applets.AppletsError
import applets.ProcessedScene
import com.seltatra.appletsnative.AppletsFlags

/**
 * What the native applets bridge hands the applets' events to: the screen that hosts the applets
 * sets it (NativeAppletsBridgeModule.setDelegate).
 */
interface BridgeDelegate {
    fun getFlags(): Map<AppletsFlags, Any?>

    fun handleIndexChanged(componentID: String, index: Int)

    fun handleSegmentSelected(componentID: String, index: Int, segmentID: String?)

    fun handleTintedImageAvailable(componentID: String, index: Int, available: Boolean)

    fun handleTintedImageSaved(componentID: String, index: Int, message: String?, success: Boolean)

    fun handleError(componentID: String, error: AppletsError)

    fun handleColorSuggestions(colors: List<String>)

    fun handleProcessedScene(componentID: String, index: Int, scene: ProcessedScene)
}
