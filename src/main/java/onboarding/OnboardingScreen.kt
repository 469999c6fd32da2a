package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewModelScope
import app.navigation.OnboardingAction
import app.navigation.OnboardingViewModel
import app.navigation.ReadyState
import app.navigation.ScreenState
import app.navigation.StateUpdateCoroutine
import com.bumptech.glide.f_2
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.app.presentation.OnboardingViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first-run screen until ComposeLambdaDispatcher case 17 is in: the first commit's sign-in prompt
 * (f_2.d, with case 17's sign-in and screen-view actions), whose dismissal goes on to home. It becomes
 * ready once shown; then it lets the splash go.
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel) {
    val view = LocalView.current
    val state by viewModel.uiState.collectAsState()
    val screenState = state as ScreenState
    LaunchedEffect(viewModel) { viewModel.run(0) }
    if (screenState.screenType !is ReadyState) return

    val fragment = view.findFragment<OnboardingViewFragment>()
    LaunchedEffect(fragment) { (fragment.activity as? MainActivity)?.splashVisible = false }
    f_2.d({ viewModel.navigateToLogin() }, OnboardingAction(fragment, 2), OnboardingAction(fragment, 0), currentComposer, 0)
}

/** Runs one of the model's state updates (0: ready) in the model's scope. */
@Suppress("UNCHECKED_CAST")
private fun OnboardingViewModel.run(classId: Int) {
    viewModelScope.launch(block = StateUpdateCoroutine(this, null, classId) as suspend CoroutineScope.() -> Unit)
}
