/*
 * Routes each value emitted by a flow to one of three handlers chosen by taskIndex. Every handler
 * reads or updates state on the shared ColorToolViewModel, and two of them start new work in its
 * viewModelScope.
 */
package app.colordetail

import androidx.lifecycle.viewModelScope
import app.image.UserImage
import app.images.ImageEventStore
import app.loading.ColorToolLoader
import app.requests.LoadRequest
import app.ui.messages.ResultMessage
import app.dalroren.BridgeTintedImageSavedEvent
import com.evdarex.diy.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ColorDetailFlowCollector(
    val viewModel: ColorToolViewModel,
    val taskIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (taskIndex) {
            0 -> {
                val event = value as BridgeTintedImageSavedEvent?
                if (event != null) {
                    val messageCenter = viewModel.messageCenter
                    // Only a save event whose componentId matches the one held in snackState
                    // produces a message, and only then is savedEvent reset to null so the same
                    // event is not handled twice. Events for other components are left in place.
                    if (viewModel.snackState.value.componentId == event.componentId) {

                        if (event.success) {
                            // Success fills the first slot of ResultMessage and failure fills the
                            // second, leaving the other slot null.
                            messageCenter.primaryMeta.update { ResultMessage(R.string.photo_saved_successfully, null) }
                        } else {
                            messageCenter.primaryMeta.update { ResultMessage(null, R.string.photo_not_saved_successfully) }
                        }

                        // Consume
                        (viewModel.imageEvents as ImageEventStore).savedEvent.update { null }
                    }
                }
            }
            1 -> {
                // The emitted value is ignored, and every emission starts a new ColorToolAction.
                viewModel.viewModelScope.launch(block = ColorToolAction(viewModel, null, 1))
            }
            else -> {
                val image = value as UserImage?
                if (image != null) {
                    // A non-null image replaces only the image field of snackState, while a null
                    // one triggers a fresh load instead.
                    viewModel.snackState.update { it.copy(image = image) }
                } else {
                    val request = LoadRequest(10)
                    viewModel.viewModelScope.launch(block = ColorToolLoader(viewModel, request, null, 6))
                }
            }
        }
    }
}
