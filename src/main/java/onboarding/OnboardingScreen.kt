package onboarding

import adapters.ComposeLambdaDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.navigation.ErrorState
import app.navigation.IdleState
import app.navigation.OnboardingViewModel
import app.navigation.ScreenState
import com.evdarex.diy.app.presentation.OnboardingViewFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The first-run screen (the name OnboardingViewFragment calls): ComposeLambdaDispatcher case 17, the
 * fragment's own content. No first-commit line moves the model's state on from idle, so once shown it
 * goes to the sign-in prompt (case 17's ErrorState: Sign in, or Not now for the onboarding pages,
 * whose Skip or Done go on to home); case 17 lets the splash go once it shows something.
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel) {
    val fragment = LocalView.current.findFragment<OnboardingViewFragment>()
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<ScreenState>).update {
            if (it.screenType is IdleState) it.copy(screenType = ErrorState.INSTANCE) else it
        }
    }
    ComposeLambdaDispatcher(17, fragment).invoke(currentComposer, 0)
}
