/*
 * A suspend function of a CoroutineScope that runs one of three actions, chosen by caseIndex, on
 * the target held in scopeRef. Case 0 flips the enabled setting of a ColorUpdateViewModel2. It
 * saves the new value first, then publishes it, then updates the UI state. Cases 1 and 2 pass the
 * resetData number on to their targets.
 */
package app.colorupdate

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.session5.SessionController

/**
 * caseIndex 0 toggles the setting of a [ColorUpdateViewModel2],
 * 1 and 2 move the target to the index in [resetData].
 */
class StateUpdateAction private constructor(
    val caseIndex: Int,
    val scopeRef: Any,
    val resetData: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Case 0 never reads resetData.
     */
    constructor(viewModel: ColorUpdateViewModel2) : this(0, viewModel, 0)

    /** The toggle as a coroutine body in its compiled form (app/images/ActionDispatcher.kt case 28). */
    constructor(viewModel: ColorUpdateViewModel2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(0, viewModel, 0)

    /**
     * The arguments come in a different order from the primary constructor: target first,
     * caseIndex last. Any caseIndex other than 0 or 1 takes the last branch.
     */
    constructor(target: Any, resetData: Int, caseIndex: Int) : this(caseIndex, target, resetData)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val colorUpdateViewModel2 = scopeRef as ColorUpdateViewModel2
                val settingsRepo = colorUpdateViewModel2.repository as SessionController
                // The new value is the opposite of the current UI state. For example, isEnabled
                // true gives false, and false is then saved, published and shown.
                val newValue = !colorUpdateViewModel2.uiState.value.isEnabled
                settingsRepo.persistEnabled(newValue)
                settingsRepo.publishEnabled(newValue)
                colorUpdateViewModel2.uiState.update { it.copy(isEnabled = newValue) }
            }
            1 -> {
                val cinverVewModel = scopeRef as n1.q0_2
                cinverVewModel.v0.c(this.resetData)
            }
            else -> {
                // If scopeRef has another type, this cast throws a ClassCastException.
                val uiState = scopeRef as l1.a0_2
                uiState.a(
                    androidx.compose.foundation.MutatePriority.Default,
                    ax.k0_2(uiState, resetData, null)
                )
            }
        }
    }
}
