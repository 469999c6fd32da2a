package effects

import app.navigation.ErrorState
import app.navigation.IdleState
import app.navigation.OnboardingViewModel
import app.navigation.ReadyState
import app.navigation.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Work a view model launches in its scope (the scope and continuation it is invoked with are not
 * needed); kind picks it. 1, launched once the remote flags are ready: the onboarding screen leaves
 * its idle state for the sign-in prompt (ErrorState) when sign-in is offered, else for the pages.
 */
class EffectCoroutine(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = (receiver as OnboardingViewModel).uiState as MutableStateFlow<ScreenState>
                uiState.update {
                    if (it.screenType !is IdleState) it
                    else it.copy(screenType = if (it.isAuthEnabled) ErrorState.INSTANCE else ReadyState.INSTANCE)
                }
            }
            else -> throw IllegalArgumentException("No effect $kind")
        }
        return Unit
    }
}
