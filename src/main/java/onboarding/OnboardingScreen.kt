package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewModelScope
import app.navigation.OnboardingAction
import app.navigation.OnboardingViewModel
import app.navigation.ReadyState
import app.navigation.ScreenState
import app.navigation.StateUpdateCoroutine
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.app.presentation.OnboardingViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first-run screen: a welcome, the offer to sign in (when sign-in is on) and a way on to home.
 * It becomes ready once shown; then it reports its screen view and lets the splash go.
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel) {
    val view = LocalView.current
    val state by viewModel.uiState.collectAsState()
    val screenState = state as ScreenState
    LaunchedEffect(viewModel) { viewModel.run(0) }
    if (screenState.screenType !is ReadyState) return

    val fragment = view.findFragment<OnboardingViewFragment>()
    LaunchedEffect(fragment) {
        OnboardingAction(fragment, 0).invoke()
        (fragment.activity as? MainActivity)?.splashVisible = false
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.onboarding_sign_in_welcome_to), style = MaterialTheme.typography.titleMedium)
        Image(painterResource(R.drawable.logo_with_text), contentDescription = stringResource(R.string.app_name))
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.onboarding_sign_in_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.onboarding_sign_in_copy), textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        if (screenState.isAuthEnabled) {
            Button(onClick = { viewModel.navigateToLogin() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.onboarding_sign_in_cta))
            }
        }
        OutlinedButton(onClick = { OnboardingAction(fragment, 2).invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_sign_in_dismiss))
        }
    }
}

/** Runs one of the model's state updates (0: ready) in the model's scope. */
@Suppress("UNCHECKED_CAST")
private fun OnboardingViewModel.run(classId: Int) {
    viewModelScope.launch(block = StateUpdateCoroutine(this, null, classId) as suspend CoroutineScope.() -> Unit)
}
