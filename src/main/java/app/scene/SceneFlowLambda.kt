/*
 * Runs one coroutine body chosen by caseId. Case 0 clears the user image once. Cases 1 to 5 pass a
 * view-model flow straight to a SceneStateCollector whose case number is one lower. Every other
 * case collects one bridge event stream through an ObserveTask wrapped in a SuspendMapper. All
 * results end up in viewModel.visualizeState, which this class and the collectors both update.
 */
package app.scene

import app.colordetail.SuspendMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.tasks2.ObserveTask
import app.dalroren.ImageKind
import kotlin.coroutines.Continuation

// One of the coroutines started by the view model; caseId picks the flow it collects.
class SceneFlowLambda(private val viewModel: VisualizerViewModel, private val caseId: Int) : suspend (CoroutineScope) -> Unit {
   /** The form VisualizerSetup calls, with the completion it does not use. */
   constructor(viewModel: VisualizerViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseId: Int) : this(viewModel, caseId)

   override suspend fun invoke(scope: CoroutineScope) {
      when (caseId) {
         0 -> {
            val state = viewModel.visualizeState
            // With no user image there is nothing to clear, so neither fetchSource nor the state
            // update runs.
            if (state.value.userImage == null) {
               return
            }
            // This call is made only when a user image is present, and it finishes before the
            // stock-only filter is applied.
            viewModel.favoriteGateway.fetchSource()
            // Keep only the stock scenes and drop the user image
            state.update { current ->
               current.copy(
                  index = 0,
                  scenes = current.scenes.filter { it.image.type == ImageKind.Stock },
                  userImage = null
               )
            }
         }
         // Cases 1 to 5 share one pattern: collector case n handles the flow of lambda case n + 1.
         1 -> viewModel.evEnabledFlow.collect(SceneStateCollector(viewModel, 0))
         2 -> viewModel.errorSource.errors.collect(SceneStateCollector(viewModel, 1))
         3 -> viewModel.tintedImageSource.events.collect(SuspendMapper(SceneStateCollector(viewModel, 2), 27))
         4 -> viewModel.userImageFlow.collect(SceneStateCollector(viewModel, 3))
         5 -> viewModel.experienceSource.experience.collect(SceneStateCollector(viewModel, 4))
         6 -> {
            val bridge = viewModel.bridgeEvents
            // The componentID is read once, when collection starts, so the ObserveTask keeps that
            // value even if the state's componentID changes later.
            val visualizerId = viewModel.visualizeState.value.componentID
            bridge.indexEvents.collect(SuspendMapper(ObserveTask(SceneStateCollector(viewModel, 5), visualizerId, 1), 27))
         }
         7 -> {
            val bridge = viewModel.bridgeEvents
            val visualizerId = viewModel.visualizeState.value.componentID
            bridge.sceneEvents.collect(SuspendMapper(ObserveTask(SceneStateCollector(viewModel, 6), visualizerId, 2), 27))
         }
         else -> {
            // This branch handles every caseId other than 0 to 7, including negative ones, and
            // routes label events to collector case 7.
            val bridge = viewModel.bridgeEvents
            val visualizerId = viewModel.visualizeState.value.componentID
            bridge.labelEvents.collect(SuspendMapper(ObserveTask(SceneStateCollector(viewModel, 7), visualizerId, 3), 27))
         }
      }
   }
}
