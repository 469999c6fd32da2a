/*
 * A view model for the visualizer screen. It holds the screen state in a state flow, seeded from
 * the exterior flag and the user's photo. Edits such as colour application and resets go through
 * `update`, so each one is applied to the latest value. It also exposes the bridge's event and
 * error objects, a dialog slot, loading and error flags, and a preview writer on a shared theme
 * store. Analytics reads the selected scene's colour at call time.
 */
package app.scene

import android.content.ContentResolver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airship.ListenerWrapper
import app.analytics.FirebaseApplyColorParams as ApplyColorParams
import app.tracking.DeviceInfo
import app.tracking.InteractionType
import app.analytics.Tool
import app.analytics.EventType as ToolInteraction
import app.dalroren.BridgeColor
import app.dalroren.BridgeErrorSource
import app.dalroren.VisualizerBridgeEvents
import app.experience.ExperienceStore
import app.image.UserImage
import app.dalroren.SceneKind
import app.build.NetworkAvailability
import state.DataState
import app.color.data.ColorDetailBatchLoader
import app.color2.DialogData
import app.colordetail5.ColorDetailListSource
import app.colors.BasicColorDetails
import app.favorites.ChapterViewModel
import app.favorites.ReminderRequest
import app.featureflags.ExteriorVisualizerFlag
import app.imageloading.BitmapLoader2
import app.imageloading.DeviceInfo as ImageDeviceInfo
import app.imageloading.RemoteDataSource
import app.json.JsonModelConverter
import state.ThemeStore
import storage.CacheStore
import stores.OfflineQueue
import storage.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class VisualizerViewModel(
    val repository: ReminderRequest,
    val localSource: ColorDetailBatchLoader,
    val remoteSync: ColorDetailListSource,
    @JvmField val settingsStore: ChapterViewModel,
    @JvmField val sessionHandler: NetworkAvailability,
    val contentResolver: ContentResolver,
    val previewHolder: ThemeStore,
    val sceneGateway: BitmapLoader2,
    @JvmField val paletteGateway: RemoteDataSource,
    val favoriteGateway: ImageDeviceInfo,
    val colorImporter: SettingsStore,
    val colorExporter: CacheStore,
    val colorCatalog: OfflineQueue,
    @JvmField val eventTracker: JsonModelConverter,
    @JvmField val featureFlags: ExteriorVisualizerFlag,
    val analytics: DeviceInfo,
    val imageCache: ListenerWrapper,
    val evFlags: InteractionType
): ViewModel() {

    private val scenesFlow = n50.n_2.k(snapshotFlow { visualizeState.value.scenes })


    private val favoritesFlow = n50.n_2.k(snapshotFlow { visualizeState.value.favorites })


    /**
     * If the photo result is a failure, `getOrNull` seeds the state without a photo.
     */
    val visualizeState = MutableStateFlow(
        SwatchSorter.createVisualizerState(
            featureFlags.isNewExteriorUiEnabled(),
            paletteGateway.toResult().getOrNull()))

    /**
     * Starts true, so the screen begins in its loading state.
     */
    val loadingState = mutableStateOf(true)

    /** The bridge's errors; SceneStateCollector shows each one, resets and clears it. */
    val errorSource = BridgeErrorSource()

    /** The renderer's events (the applets bridge's delegate, which the renderer's host is given). */
    val bridgeEvents = VisualizerBridgeEvents(errorSource) { visualizeState.value.isEVEnabled }

    /** Whether each scene's tinted image is available comes through the same bridge. */
    val tintedImageSource get() = bridgeEvents

    /** The exterior scenes' flag as the visualizer starts. */
    val evEnabledFlow: Flow<Boolean> = flow { emit(featureFlags.isNewExteriorUiEnabled()) }

    /** The user's photo each time it changes, null while there is none. */
    val userImageFlow: Flow<UserImage?> = snapshotFlow { paletteGateway.toResult().getOrNull() }

    /** The app's interior or exterior experience, which orders the scenes (Koin's single). */
    val experienceSource: ExperienceStore = GlobalContext.get().get()

    val errorShown = mutableStateOf(false)

    /** The dialog the screen shows, null while none. */
    val notification = MutableStateFlow<DialogData?>(null)

    /**
     * Replaces any dialog already showing; null means no dialog.
     */
    fun showNotification(style: DialogData) {
        notification.value = style
    }

    /** Back to the stock scenes, without the user's photo, keeping the exterior flag and the saved colours loaded. */
    fun resetVisualizer() = visualizeState.update { current ->
        SwatchSorter.createVisualizerState(current.isEVEnabled, null)
            .copy(favorites = current.favorites, favoritesLoaded = current.favoritesLoaded)
    }

    /**
     * A plain list: adding to it emits nothing, and it changes nothing in `visualizeState`.
     */
    @JvmField
    val pendingChanges = ArrayList<VisualizerChange>()

    /**
     * Folds the pending changes, in list order, over each emitted state. An empty list passes the
     * state through unchanged, and a change added later only shows on the next emission.
     */
    private val stateCollector = visualizeState.map { state ->
        pendingChanges.fold(state) { current, change -> current.applyChange(change) }
    }

    /**
     * Sort order: entries with isInsideBrightness false come before those with true, then higher
     * sortBrightness first, then name, then swNumber. For example, outside colours with brightness
     * 80 and 40 precede any inside colour.
     */
    private suspend fun fetchSceneItems(colorId: String) = remoteSync
        .fetchDetailMapped(colorId)
        .map { it.toSearchItem() }
        .sortedWith(
            comparator = compareBy(BasicColorDetails::isInsideBrightness)
                .thenByDescending(BasicColorDetails::sortBrightness)
                .thenBy(BasicColorDetails::name)
                .thenBy(BasicColorDetails::swNumber)
        )

    fun trackColorTool(interactionType: ToolInteraction) {
        // Nothing is tracked when the index is out of range or the selected scene has no colour.
        visualizeState.value
            .selectedScene
            ?.color
            ?.let { color ->
                analytics.track(
                    ApplyColorParams(
                        interactionType = interactionType,
                        toolName = Tool.VISUALIZER,
                        colorId = color.swNumber.sanitize(),
                        colorName = color.name,
                    )
                )
            }
    }
    /**
     * Only the scene at the current index changes; with an out-of-range index, every scene is
     * returned unchanged.
     */
    fun applySelectedColor(color: BridgeColor) = visualizeState.update { current ->
        current.copy(
            scenes = current.scenes.mapIndexed { index, scene ->
                if (index != current.index) return@mapIndexed scene
                // With the new exterior UI off, the whole scene takes the colour, whatever its
                // kind.
                if (!featureFlags.isNewExteriorUiEnabled())
                    return@mapIndexed scene.copy(color = color)
                when (scene.type) {
                    SceneKind.Interior -> scene.copy(color = color)
                    // Exterior scenes colour only the segment whose id matches the selected
                    // segment ID; if none matches, the scene keeps its colours.
                    SceneKind.Exterior -> scene.copy(
                        segments = scene.segments.map { segment ->
                            if (segment.id != scene.selectedSegmentID) segment
                            else segment.copy(color = color)
                        }
                    )
                }
            }
        )
    }

    fun loadInitialState() {
        viewModelScope.launch { }
    }

    fun updatePreview(previewData: DialogData) {
        val previewState = previewHolder.state
        // Writes only when the store doesn't already hold a `DataState`, so the first preview
        // stays until something else replaces it.
        if (previewState.value !is DataState)
            previewState.update { DataState(previewData) }
    }

}
