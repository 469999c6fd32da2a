/*
 * Folds values from the flows collected by SceneFlowLambda into viewModel.visualizeState. Each
 * caseId casts the incoming value to the one type that case expects, so a value of any other type
 * throws at the cast. The cases cover the EV flag, bridge errors, tinted-image availability,
 * inserting or replacing the user image scene, experience-based sorting, the current index,
 * processed scene data and labels. Most cases write through update, which retries when the state
 * changes concurrently. Case 3 runs its own compareAndSet loop so that it can exit without writing
 * anything.
 */
package app.scene

import app.experience.ExteriorExperience
import app.experience.VisualizationExperience
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.events.Logger
import state.NotificationStyle
import app.image.UserImage
import app.dalroren.BridgeError
import app.dalroren.BridgeSceneLabelEvent
import app.dalroren.BridgeTintedImageAvailableEvent
import app.dalroren.DalroRenIndex
import app.dalroren.DalroRenScene
import app.dalroren.ErrorCode
import app.dalroren.ImageKind
import app.dalroren.SceneKind
import app.dalroren.SceneSegment
import app.dalroren.VisualizerImage
import app.dalroren.VisualizerScene

class SceneStateCollector(private val viewModel: VisualizerViewModel, private val caseId: Int) : FlowCollector<Any?> {
   override suspend fun emit(value: Any?) {
      when (caseId) {
         0 -> {
            val isEVEnabled = value as Boolean
            val prev = viewModel.visualizeState.value
            // Scenes are rebuilt only when the flag actually changes. For example, emitting true
            // while isEVEnabled is already true leaves the index and scenes untouched.
            if (isEVEnabled != prev.isEVEnabled) {
               // The new scene list depends on both the new flag and the current user image. The
               // index goes back to 0 because the old position may not exist in the new list.
               val scenes = SwatchSorter.createVisualizerState(isEVEnabled, prev.userImage).scenes
               viewModel.visualizeState.update {
                  it.copy(index = 0, scenes = scenes, isEVEnabled = isEVEnabled)
               }
            }
         }
         1 -> {
            val error = value as BridgeError?
            if (error != null) {
               // A null error is ignored. Any non-null error shows exactly one notification: the
               // exterior-disabled style for ExteriorDisabledError, the generic style for all
               // other codes.
               if (error.code == ErrorCode.ExteriorDisabledError) {
                  viewModel.showNotification(NotificationStyle.exteriorDisabled)
               } else {
                  viewModel.showNotification(NotificationStyle.genericError)
               }
               // After the notification, the error is marked as shown, the visualizer is reset,
               // and only then is the error cleared from its source.
               viewModel.errorShown.value = true
               viewModel.resetVisualizer()
               viewModel.errorSource.clearError()
            }
         }
         2 -> {
            val event = value as BridgeTintedImageAvailableEvent
            // Events for a different componentID are dropped.
            if (event.componentID == viewModel.visualizeState.value.componentID) {
               // If event.index is outside the scene list, no scene matches, so the list keeps the
               // same content.
               viewModel.visualizeState.update { state ->
                  state.copy(scenes = state.scenes.mapIndexed { index, scene ->
                     if (index == event.index) scene.copy(tintedImageAvailable = event.available) else scene
                  })
               }
            }
         }
         3 -> {
            val userImage = value as UserImage?
            if (userImage != null) {
               val path = userImage.path
               val state = viewModel.visualizeState
               // Each pass reads the state, builds a new value and tries compareAndSet. If another
               // writer changed the state in between, the loop tries again with the fresh value.
               while (true) {
                  val previous = state.value
                  val current = previous.userImage
                  val updated = if (current != null) {
                     // Same image already shown: nothing to update
                     if (current.path == path) {
                        // Breaking here leaves the state exactly as it was.
                        break
                     }
                     // An existing user image is taken to occupy slot 0. For example, [file A,
                     // stock1] with new path B becomes [file B, stock1], with B's tinted image,
                     // segments and label cleared.
                     previous.copy(
                        scenes = previous.scenes.mapIndexed { index, scene ->
                           if (index == 0) {
                              scene.copy(
                                 image = VisualizerImage(ImageKind.File, path),
                                 tintedImage = null,
                                 segments = emptyList(),
                                 label = null
                              )
                           } else {
                              scene
                           }
                        },
                        userImage = userImage
                     )
                  } else {
                     // With no user image yet, a file scene is put in front. For example, [stock1,
                     // stock2] becomes [file B, stock1, stock2] while the index is left unchanged.
                     previous.copy(
                        scenes = listOf(VisualizerScene(image = VisualizerImage(ImageKind.File, path))) + previous.scenes,
                        userImage = userImage
                     )
                  }
                  if (state.compareAndSet(previous, updated)) {
                     break
                  }
               }
            } else {
               // A null user image resets the visualizer.
               viewModel.resetVisualizer()
            }
         }
         4 -> {
            val experience = value as VisualizationExperience?
            val scenes = viewModel.visualizeState.value.scenes
            // Only ExteriorExperience sorts exterior scenes first. Any other experience, including
            // null, sorts interior scenes first.
            val sorted = if (experience == ExteriorExperience) SwatchSorter.sortExteriorFirst(scenes) else SwatchSorter.sortInteriorFirst(scenes)
            viewModel.visualizeState.update { it.copy(scenes = sorted) }
         }
         5 -> {
            val index = (value as DalroRenIndex).index
            // The bridge index is stored without any range check against the scene list.
            viewModel.visualizeState.update { it.copy(index = index) }
         }
         6 -> {
            val event = value as DalroRenScene
            val index = event.index
            val sceneId = event.sceneID
            val sceneKind = event.sceneType
            val segmentNames = event.segments
            Logger.instance.log(
               "Visualizer: Observing scene processed for index $index sceneID $sceneId sceneType ${sceneKind.name} segments ${segmentNames.joinToString(", ")}"
            )
            viewModel.visualizeState.update { state ->
               var scenes: List<VisualizerScene> = state.scenes.mapIndexed { i, scene ->
                  if (i == index) {
                     // The scene takes the processed id and type. Each segment name becomes a
                     // SceneSegment built from its toString with a null second field.
                     scene.copy(
                        id = sceneId,
                        type = sceneKind,
                        segments = segmentNames.map { SceneSegment(it.toString(), null) }
                     )
                  } else {
                     scene
                  }
               }
               // Re-sort when a non-stock scene was processed
               val target = scenes.getOrNull(index)
               // Because getOrNull is used, an out-of-range index skips the re-sort. Stock scenes
               // never trigger a re-sort.
               if (target != null && target.image.type != ImageKind.Stock) {
                  // An interior scene sorts interior first, and a scene of any other kind sorts
                  // exterior first.
                  scenes = if (target.type == SceneKind.Interior) SwatchSorter.sortInteriorFirst(scenes) else SwatchSorter.sortExteriorFirst(scenes)
               }
               state.copy(scenes = scenes)
            }
         }
         else -> {
            val event = value as BridgeSceneLabelEvent
            val label = event.label
            val index = event.index
            // The label replaces the old one only at event.index. An out-of-range index leaves
            // every scene unchanged.
            viewModel.visualizeState.update { state ->
               state.copy(scenes = state.scenes.mapIndexed { i, scene ->
                  if (i == index) scene.copy(label = label) else scene
               })
            }
         }
      }
   }
}
