package steps

import app.colorupdate.ButtonClickSuspend
import app.colorupdate.ColorUpdateViewModel
import kotlin.coroutines.Continuation

/**
 * Runs one stage of the colour update: the view model's timer starts now (runStage stamps the
 * end), then the stage's step runs and its Success or Failure is handed back.
 */
class StepRunner(
    private val viewModel: ColorUpdateViewModel,
    private val step: ButtonClickSuspend,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend operator fun invoke(): Any? {
        viewModel.timer.start.set(System.currentTimeMillis())
        return step()
    }
}
