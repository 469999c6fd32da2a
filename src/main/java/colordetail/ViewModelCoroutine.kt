package colordetail

import app.featureflags.FeatureFlags
import app.navigation.OnboardingViewModel
import app.navigation.ScreenState
import androidx.lifecycle.viewModelScope
import effects.EffectCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * What a view model does with each value of a flow it follows; caseId picks the model. Case 4:
 * the onboarding screen learns whether sign-in is offered once the remote flags are ready, then
 * launches its start (effects.EffectCoroutine 1), as the left-out app/colordetail/StateUpdateCoroutine.java
 * case 4 does.
 */
class ViewModelCoroutine(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val caseId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            4 -> if (value == true) {
                val viewModel = receiver as OnboardingViewModel
                val authEnabled = (viewModel.appStateStore as FeatureFlags).isFeatureAuthEnabled()
                val uiState = viewModel.uiState as kotlinx.coroutines.flow.MutableStateFlow<ScreenState>
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy(isAuthEnabled = authEnabled)))
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = EffectCoroutine(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
