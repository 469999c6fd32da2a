package app.dalroren

import applets.AppletsError
import applets.ProcessedScene
import applets.SceneType
import bridge.BridgeDelegate
import com.seltatra.appletsnative.AppletsFlags
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the visualizer's renderer reports through the applets bridge (its BridgeDelegate), as the
 * flows VisualizerViewModel's collectors read (SceneFlowLambda): the scene shown, each processed
 * scene, each scene's label and whether a scene's tinted image is available ([events]). An error
 * goes to [errorSource]; [exteriorEnabled] is the flag the renderer asks for.
 */
class VisualizerBridgeEvents(
    private val errorSource: BridgeErrorSource,
    private val exteriorEnabled: () -> Boolean,
) : BridgeDelegate {
    val indexEvents = MutableSharedFlow<DalroRenIndex>(extraBufferCapacity = 64)
    val sceneEvents = MutableSharedFlow<DalroRenScene>(extraBufferCapacity = 64)
    val labelEvents = MutableSharedFlow<BridgeSceneLabelEvent>(extraBufferCapacity = 64)
    val events = MutableSharedFlow<BridgeTintedImageAvailableEvent>(extraBufferCapacity = 64)

    override fun getFlags(): Map<AppletsFlags, Any?> = mapOf(AppletsFlags.ExteriorScenesEnabled to exteriorEnabled())

    override fun handleIndexChanged(componentID: String, index: Int) {
        indexEvents.tryEmit(DalroRenIndex(componentID, index))
    }

    // The visualizer keeps no segment selection, saved tinted image or colour suggestion of the renderer.
    override fun handleSegmentSelected(componentID: String, index: Int, segmentID: String?) = Unit

    override fun handleTintedImageAvailable(componentID: String, index: Int, available: Boolean) {
        events.tryEmit(BridgeTintedImageAvailableEvent(componentID, index, available))
    }

    override fun handleTintedImageSaved(componentID: String, index: Int, message: String?, success: Boolean) = Unit

    override fun handleColorSuggestions(colors: List<String>) = Unit

    /** An error code the visualizer does not know is an UnknownError. */
    override fun handleError(componentID: String, error: AppletsError) {
        val code = ErrorCode.entries.firstOrNull { it.name == error.code.rawValue } ?: ErrorCode.UnknownError
        errorSource.errors.value = BridgeError(code, error.status, error.message)
    }

    override fun handleProcessedScene(componentID: String, index: Int, scene: ProcessedScene) {
        val kind = if (scene.sceneType == SceneType.Exterior) SceneKind.Exterior else SceneKind.Interior
        sceneEvents.tryEmit(DalroRenScene(componentID, index, scene.sceneID, kind, ArrayList<Any>(scene.segments.filterNotNull())))
    }
}
