package com.evdarex.diy.account.manager.presentation.manage

import account.security.VerifyEmailChangeViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The screen pieces VerifyEmailChangeFragment draws itself with (its onCreateView).

/** The weight the fragment's instructions name. */
val FontWeight.Companion.z0: FontWeight get() = Normal

/** What a screen holds around its content: whether a field has focus, and the back press that asks before losing it. */
class FragmentScopeState(private val scope: CoroutineScope, private val discardMessage: String, private val discardLabel: String) {
    var hasAnyFocus by mutableStateOf(false)

    /** Leaves with [onDiscard] at once, or, with [hasUnsavedChanges], once the snack bar's Discard is tapped. */
    fun handleBackNavigation(hasUnsavedChanges: Boolean, onDiscard: () -> Unit, showSnackbar: suspend (String, String?) -> SnackbarResult) {
        if (!hasUnsavedChanges) return onDiscard()
        scope.launch { if (showSnackbar(discardMessage, discardLabel) == SnackbarResult.ActionPerformed) onDiscard() }
    }
}

/** Tracks whether anything in [content] has focus. */
@Composable
fun FragmentScope(content: @Composable FragmentScopeState.() -> Unit) {
    val scope = rememberCoroutineScope()
    val message = stringResource(R.string.discard_changes_message)
    val label = stringResource(R.string.discard_cta)
    val state = remember(scope) { FragmentScopeState(scope, message, label) }
    Box(Modifier.onFocusChanged { state.hasAnyFocus = it.hasFocus }) { state.content() }
}

/** The state a screen's content is drawn from: [specifics] is the screen's own form. */
data class ScreenState(val specifics: Any)

/** What StateContent hands its content. */
data class StateContentData(val state: ScreenState)

/**
 * The screen's frame: the top bar, the content drawn from the view model's form (or [errorContent]
 * while its error shows), the bottom bar with the loading flag, and the snack bar both bars use.
 */
@Composable
fun StateContent(
    viewModel: VerifyEmailChangeViewModel,
    topBar: @Composable (SnackbarHostState) -> Unit,
    errorContent: @Composable () -> Unit,
    content: @Composable (PaddingValues, StateContentData) -> Unit,
    bottomBar: @Composable (SnackbarHostState, Boolean) -> Unit,
) {
    val snackbar = remember { SnackbarHostState() }
    val form by viewModel.uiState.collectAsState()
    val error by viewModel.dialogState.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    Scaffold(
        topBar = { topBar(snackbar) },
        bottomBar = { bottomBar(snackbar, isLoading) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            if (error != null) errorContent() else content(padding, StateContentData(ScreenState(form)))
        }
    }
}

/** The error state: the error's text, with its heading when it is the only thing on the screen, and the button text. */
@Composable
fun ErrorState(isOnlyError: Boolean, errorCta: String) {
    Column(Modifier.padding(16.dp)) {
        if (isOnlyError) Text(stringResource(R.string.unexpected_error_on_our_end))
        Text(stringResource(R.string.error_body))
        Text(errorCta)
    }
}

/**
 * The button fixed under the screen: [onClick] unless [isLoading]; each time loading ends,
 * [showSnackbar] shows what the view model queued.
 */
@Composable
fun StickyCTA(
    onClick: () -> Unit,
    description: String,
    isLoading: Boolean,
    backgroundColor: Color,
    paddingValues: PaddingValues,
    showSnackbar: () -> Unit,
) {
    LaunchedEffect(isLoading) { if (!isLoading) showSnackbar() }
    Box(Modifier.fillMaxWidth().background(backgroundColor).padding(paddingValues)) {
        Button(onClick = onClick, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) { Text(description) }
    }
}
