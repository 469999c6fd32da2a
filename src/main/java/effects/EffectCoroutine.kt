package effects

import app.featureflags.FeatureFlags
import app.navigation.ErrorState
import app.navigation.IdleState
import app.navigation.OnboardingViewModel
import app.navigation.ReadyState
import app.navigation.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Work a view model launches in its scope (the scope and continuation it is invoked with are not
 * needed); kind picks it. 1, launched once the remote flags are ready (app.colordetail.StateUpdateCoroutine
 * case 4): the onboarding screen learns whether sign-in is offered, and leaves its idle state for the
 * sign-in prompt (ErrorState) when it is, else for the pages.
 */
class EffectCoroutine(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            1 -> {
                val viewModel = receiver as OnboardingViewModel
                val authEnabled = (viewModel.appStateStore as FeatureFlags).isFeatureAuthEnabled()
                @Suppress("UNCHECKED_CAST")
                val uiState = viewModel.uiState as MutableStateFlow<ScreenState>
                uiState.update {
                    if (it.screenType !is IdleState) it.copy(isAuthEnabled = authEnabled)
                    else it.copy(screenType = if (authEnabled) ErrorState.INSTANCE else ReadyState.INSTANCE, isAuthEnabled = authEnabled)
                }
            }
            else -> throw IllegalArgumentException("No effect $kind")
        }
        return Unit
    }
}
