package effects

import app.featureflags.FeatureFlags
import app.navigation.ErrorState
import app.navigation.IdleState
import app.navigation.NamedScreen
import app.navigation.OnboardingViewModel
import app.navigation.ReadyState
import app.navigation.ScreenState
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Work a view model launches in its scope (the continuation it is invoked with is not
 * needed); kind picks it. 1, launched once the remote flags are ready (app.colordetail.StateUpdateCoroutine
 * case 4): the onboarding screen learns whether sign-in is offered, and leaves its idle state for the
 * welcome (NamedScreen) of someone already signed in, else the sign-in prompt (ErrorState) when it is
 * offered, else the pages.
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
                (scope as CoroutineScope).launch {
                    // Someone already signed in is welcomed by name (NamedScreen) in place of the sign-in prompt.
                    val signedIn = viewModel.authStatus.getUserStatus() as? InvalidSessionError2
                    uiState.update {
                        if (it.screenType !is IdleState) it.copy(isAuthEnabled = authEnabled)
                        else it.copy(screenType = if (signedIn != null) NamedScreen(signedIn.payload.firstName) else if (authEnabled) ErrorState.INSTANCE else ReadyState.INSTANCE, isAuthEnabled = authEnabled)
                    }
                }
            }
            else -> throw IllegalArgumentException("No effect $kind")
        }
        return Unit
    }
}
