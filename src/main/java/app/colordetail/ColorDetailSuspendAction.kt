package app.colordetail

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import app.actions.UiStateAction
import app.analytics.EventType
import app.analytics.Tool
import app.colors.ColorMapper
import app.colors.ScreenLoadedState
import app.conditions.FlowCondition
import app.dialog.DialogHelpers
import app.flow.collectIn
import app.identity.ReadyHelpers
import app.labels.ToggleLabel
import repository.result.Failure
import repository.result.Success
import app.colordetail.CoroutineTask
import app.tracking.AnalyticsTracker
import app.tracking.ColorToolEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.delay
import java.time.Duration

/**
 * kind picks the branch, and target and argument are cast to what that branch expects, so a
 * mismatch throws ClassCastException. index is read only by kinds 1 and 2.
 */
internal class ColorDetailSuspendAction(
    private val target: Any?, private val argument: Any?, private val kind: Int,
    private val index: Int = 0
) : suspend (Any?) -> Unit {
    public override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ColorDetailViewModel
                val loadState = viewModel.loadState
                val uiState = viewModel.uiState
                // The identifier is normalized first, so the fetch and the comparison below use
                // the same form.
                val identifier = ReadyHelpers.normalize(argument as String)
                // This is read before the update below replaces the color, so it records whether a
                // different color was requested.
                val isNewColor = identifier != uiState.value.color.id
                when (val result = viewModel.colorRepository.getColorDetails(identifier)) {
                    is Success -> {
                        val color = result.data
                        uiState.update { it.copy(color = color) }
                        viewModel.dismissMessage()
                        // Scenes are repainted only for a new color. Reloading the same color
                        // leaves them unchanged.
                        if (isNewColor) {
                            val paint = ColorMapper.toDomainColor(ColorMapper.toColorModel(color))
                            val scenes = uiState.value.scenes.map { it.copy(paintColor = paint) }
                            val stockExteriorScenes = uiState.value.stockExteriorScenes.map { scene ->
                                scene.copy(
                                    segments = scene.segments.map { segment ->
                                        segment.copy(guardrailPaint = segment.guardrailPaint?.let { paint })
                                    }
                                )
                            }
                            uiState.update {
                                it.copy(scenes = scenes, stockExteriorScenes = stockExteriorScenes)
                            }
                        }
                        collectIn(
                            n50.n_2.k(FlowCollectorAdapter(uiState, 0)),
                            viewModel.viewModelScope,
                            UiStateAction(viewModel, null, 5)
                        )
                        viewModel.viewModelScope.launch(block = ColorDetailLaunchAction(viewModel, null, 0))
                        // This re-reads the state after the updates above, so the photo check and
                        // the event use the newly loaded color.
                        val state = uiState.value
                        if (state.photo != null) {
                            val color = state.color
                            val event = ColorToolEvent(EventType.PHOTO, Tool.CDP, color.id, color.name)
                            (viewModel.analytics as AnalyticsTracker).client.logEvent("color_tool", event.toParams())
                        }
                        // isLoaded is set last, after the color and scenes are in place.
                        loadState.update { it.copy(isLoaded = true) }
                    }
                    is Failure -> {
                        uiState.update {
                            it.copy(
                                dialog = DialogHelpers.errorDialog(
                                    ToggleLabel,
                                    null,
                                    ColorDetailCallback(viewModel, 1),
                                    null,
                                    111
                                )
                            )
                        }
                        // A failure also marks loading finished, so the screen shows the error
                        // dialog instead of waiting.
                        loadState.update { ScreenLoadedState(true, true) }
                    }
                }
            }
            1 -> {
                val task = target as CoroutineTask
                n50.n_2.m(task.readyState, FlowCondition(2, null, 2))
                task.colorDetailRepository.load(argument as String, task.localeProvider.getLocale(), index)
            }
            2 -> {
                val state = target as l1.a0_2
                val scrollScope = l1.v_2(scope as f1.h1_2, state, 0)
                n1.m0_2.b(scrollScope, index, 100, (state.e.value as l1.s_2).i)
            }
            else -> {
                // Counts down once per second, then runs the callback if the counter reached zero
                val counter = target as MutableIntState
                var remaining = counter.intValue
                // This writes values from the start value down to 0, one per second. For example,
                // a start of 3 writes 3, 2, 1, 0 over four seconds. A negative start skips the
                // loop, so the callback never runs.
                while (remaining > -1) {
                    delay(Duration.ofSeconds(1))
                    counter.intValue = remaining
                    remaining--
                }
                // Any other writer changing the counter during the countdown can stop the callback
                // from running.
                if (counter.intValue == 0) {
                    (argument as () -> Any?).invoke()
                }
            }
        }
    }
}
