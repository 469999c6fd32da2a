/*
 * Runs one of several suspend jobs chosen by kind. Kind 0 loads a color's details by identifier
 * and writes the result into the view model's uiState and errorState. Kind 2 scrolls a list to
 * index, and any kind other than 0, 1 and 2 drives a per-second countdown on a MutableIntState,
 * then fires a callback. target and argument are untyped, so each branch casts them to what it
 * needs, and a mismatched pairing fails at the cast.
 */
package app.colordetail

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import app.analytics.EventType
import app.analytics.Tool
import app.color2.DialogData
import app.colors.ScreenLoadedState
import app.colors.toColorModel
import app.colors.toDomainColor
import app.forms2.removeSpaces
import repository.result.Failure
import repository.result.Success
import app.colordetail.CoroutineTask
import app.datastore.ResumableTask as UiStateAction
import app.tracking.ColorToolEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.time.delay
import java.time.Duration

internal class ColorDetailSuspendAction(
    private val target: Any?, private val argument: Any?, private val kind: Int,
    private val index: Int = 0
) : suspend (Any?) -> Unit {
    public override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ColorDetailViewModel
                val loadState = viewModel.errorState
                val uiState = viewModel.uiState
                val identifier = (argument as String).removeSpaces()
                // This is compared before loading, because once details is replaced the stored
                // identifier already equals the new one. For example, current A1 and requested A2
                // gives true, while reloading A1 gives false.
                val isNewColor = identifier != uiState.value.details.identifier
                when (val result = viewModel.colorRepo.loadColorDetails(identifier)) {
                    is Success -> {
                        val color = result.value
                        uiState.update { it.copy(details = color) }
                        viewModel.dismissMessage()
                        // Scenes are recolored only when the color changes, so a reload of the
                        // same identifier leaves them as they are.
                        if (isNewColor) {
                            val paint = color.toColorModel().toDomainColor()
                            val scenes = uiState.value.stockInteriorScenes.map { it.copy(color = paint) }
                            // Every interior scene takes the paint, but an exterior segment is
                            // repainted only if it already had a color; segments with a null color
                            // stay null.
                            val stockExteriorScenes = uiState.value.stockExteriorScenes.map { scene ->
                                scene.copy(
                                    segments = scene.segments.map { segment ->
                                        segment.copy(color = segment.color?.let { paint })
                                    }
                                )
                            }
                            uiState.update {
                                it.copy(stockInteriorScenes = scenes, stockExteriorScenes = stockExteriorScenes)
                            }
                        }
                        flows.collectIn(
                            n50.n_2.k(FlowCollectorAdapter(uiState, 0)),
                            viewModel.viewModelScope,
                            UiStateAction(viewModel, null, 5)
                        )
                        k50.c0.A(viewModel.viewModelScope, null, null, CoroutineTask(viewModel, null, 0), 3)
                        val state = uiState.value
                        // The state is read after all the updates above, so the event carries the
                        // freshly loaded details and is sent only when a user photo is set.
                        if (state.userImage != null) {
                            val color = state.details
                            val event = ColorToolEvent(EventType.PHOTO, Tool.CDP, color.identifier, color.name)
                            viewModel.analytics.logEvent("color_tool", event.toParams())
                        }
                        loadState.update { ScreenLoadedState.copy(it, 2) }
                    }
                    is Failure -> {
                        // On failure, details and scenes keep their previous values and only a
                        // dialog is raised; its positive action runs LifecycleAction kind 1 on the
                        // view model.
                        uiState.update {
                            it.copy(
                                dialogData = DialogData(posAction = { LifecycleAction(viewModel, 1).invoke() })
                            )
                        }
                        loadState.update { ScreenLoadedState(true, true) }
                    }
                }
            }
            1 -> {
                // No caller passes kind 1, and what it ran (a target's readyState and
                // colorDetailRepository.load(identifier, locale, index), FlowCondition) no file
                // declares (README): it does nothing.
            }
            2 -> {
                val state = target as l1.a0_2
                // index defaults to 0, so without an explicit index the list scrolls to its first
                // item.
                state.state.animateScrollToItem(index)
            }
            else -> {
                // Counts down once per second, then runs the callback if the counter reached zero
                val counter = target as MutableIntState
                var remaining = counter.intValue
                // Each pass waits first and then writes, so a start of N takes N+1 seconds and
                // writes N, N-1, down to 0. For example, 3 writes 3, 2, 1, 0 over four seconds.
                while (remaining > -1) {
                    delay(Duration.ofSeconds(1))
                    counter.intValue = remaining
                    remaining--
                }
                // After a full loop the last write is 0, so this check fails only when the start
                // was negative and the loop was skipped. A start of 0 still waits one second
                // before the callback.
                if (counter.intValue == 0) {
                    (argument as () -> Any?).invoke()
                }
            }
        }
    }
}
