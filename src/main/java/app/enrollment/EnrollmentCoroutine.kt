package app.enrollment

import com.evdarex.diy.service.order.data.api.model.PrireVanResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import repository.result.Success
import state.DataState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The enrollment view model's launched work, chosen by type: 0 looks the order up in the
 * paint-perks program (an existing membership gives ACCOUNT_EXISTS, none or a failed lookup
 * NO_ACCOUNT_EXISTS); 1 joins the order to the program when the box is ticked, showing the
 * enrolled content, or the failed-enrollment alert when the call fails.
 */
class EnrollmentCoroutine(
    val viewModel: EnrollmentViewModel,
    completion: Continuation<*>?,
    val type: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (type) {
            0 -> {
                val result = viewModel.sampleRepository.fetchStoredPrireVan()
                val status = (result as? Success<*>)?.value as? PrireVanResponse
                EnrollmentViewModel.setAccountExists(viewModel, status?.status == true)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = viewModel.uiState as kotlinx.coroutines.flow.MutableStateFlow<EnrollmentState2>
                val state = uiState.value
                if (!state.checkboxState) return
                if (viewModel.sampleTracker.submitPrireVan(state.orderNumber) is Success<*>) {
                    uiState.update { it.copy(checkboxState = false, screenType = EnrollmentState.NEW_ACCOUNT_ENROLLMENT) }
                } else {
                    viewModel.colorPrefs.state.value = DataState(viewModel.alertDialog)
                }
            }
        }
    }
}
