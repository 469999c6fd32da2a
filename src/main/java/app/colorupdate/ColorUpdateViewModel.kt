/*
 * Advances a four-stage colour update by one stage per call. runStage picks a ButtonClickSuspend
 * step for the current stage and runs it through StepRunner. On success it records the stage's
 * duration, moves to the next stage and relabels the button. On failure it only stamps the end
 * time and raises a failure snackbar. The timer's start is read but never set here.
 */
package app.colorupdate

import androidx.lifecycle.ViewModel

import app.color.data.DocumentViewModelDeps as ColorRepository

import com.evdarex.diy.R

import kotlinx.coroutines.flow.MutableStateFlow

import repository.result.Failure
import repository.result.Success
import steps.StepRunner
import timing.StageTimer

class ColorUpdateViewModel(val repository: ColorRepository, val timer: StageTimer) : ViewModel() {
    val uiState = MutableStateFlow(ButtonState(R.string.initiate_update_colors))
    val isLoading = MutableStateFlow(false)
    val stage = MutableStateFlow(ColorUpdateStage.Initiate)
    /**
     * Milliseconds per stage, taken from the last successful run of that stage.
     */
    val stageTimings = MutableStateFlow<Map<ColorUpdateStage, Long>>(emptyMap())

    suspend fun runStage() {
        val initialState = this.uiState
        val currentStage: ColorUpdateStage = this.stage.value
        val startTime: StageTimer = this.timer
        // The when must stay exhaustive, so any new ColorUpdateStage entry needs its own step
        // index here.
        val step = when (currentStage) {
            ColorUpdateStage.Initiate -> ButtonClickSuspend(this, 0)
            ColorUpdateStage.Summaries -> ButtonClickSuspend(this, 1)
            ColorUpdateStage.GroupsAndDetails -> ButtonClickSuspend(this, 2)
            ColorUpdateStage.Finalize -> ButtonClickSuspend(this, 3)
        }

        val timedStage = StepRunner(this, step, null).invoke()

        when (timedStage) {
            is Success<*> -> {
                // The end is stamped before the duration is read, so duration = end - start; for
                // example, start 1000 and end 1450 give 450.
                startTime.end.set(System.currentTimeMillis())
                // Record how long the finished stage took.
                val beforeTiming = this.stageTimings
                val updatedTiming: MutableMap<ColorUpdateStage, Long> = beforeTiming.value.toMutableMap()
                val duration = startTime.end.get() - startTime.start.get()
                updatedTiming[currentStage] = duration
                do {
                    val current = beforeTiming.value
                } while (!beforeTiming.compareAndSet(current, updatedTiming))
                val allStages: List<ColorUpdateStage> = ColorUpdateStage.entries
                // The index wraps after the last entry: with four stages, ordinal 3 gives (3 + 1)
                // % 4 = 0.
                val nextIndex = (currentStage.ordinal + 1) % allStages.size
                val nextStage = allStages[nextIndex]
                do {
                    val current = initialState.value
                } while (!initialState.compareAndSet(current, current.copy(buttonText = nextStage.buttonText)))
                stage.value = nextStage
                // The check uses the stage just run, so the success snackbar appears after the
                // button already shows the wrapped label.
                if (currentStage == ColorUpdateStage.Finalize) {
                    do {
                        val update = initialState.value
                    } while (!initialState.compareAndSet(update, update.copy(
                        showSnackbar = true,
                        snackbarMessage = R.string.colors_updated
                    )))
                }
            }
            is Failure<*> -> {
                // A failure leaves stage and stageTimings unchanged, so the next call retries the
                // same stage; a result that is neither Success nor Failure changes nothing.
                startTime.end.set(System.currentTimeMillis())
                do {
                    val currentState = initialState.value
                } while (!initialState.compareAndSet(currentState, currentState.copy(
                    showSnackbar = true,
                    snackbarMessage = R.string.colors_update_failed
                )))
            }
        }
    }
}
