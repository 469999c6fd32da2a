/*
 * Builds the sign-in prompt shown when saving a color. savedColorSection gets a SaveColorViewModel
 * for one color and turns its list of saved identifiers into a saved flag for the caller's
 * content. It also drives a modal bottom sheet from the view model's savingFlow: a LaunchedEffect
 * animates the sheet state open or closed, and showSignInSheet composes the ModalBottomSheet only
 * while that state reports visible. The sheet body is SignInContent, which wraps signInCard. All
 * four callbacks are ColorSaveAction instances built from the same view model and color, and they
 * differ only in their integer argument.
 */
package app.colors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.util.ActionButton
import app.support.util.UpperCaseLabel
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel

/**
 * Shows the Sign-in bottom sheet while [state] is visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSignInSheet(
    state: SheetState,
    onSignIn: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet is composed only while its state is visible, so once hide() completes it leaves
    // composition entirely.
    if (state.isVisible) {
        // No drag handle and zero content insets are used, because SignInContent applies
        // navigation-bar padding itself; outside taps and back presses reach onDismiss through
        // onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.wrapContentHeight(),
            sheetState = state,
            containerColor = ColorDefaults.surface,
            dragHandle = { },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            content = {
                SignInContent(onSignIn = onSignIn, onDismiss = onDismiss)
            },
        )
    }
}

/**
 * Sign-in card with a logo, a headline, a primary CTA and a dismiss label.
 */
@Composable
fun signInCard(
    onSignIn: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Descendants merge into one semantics node, so accessibility services read the logo,
    // headline, button and label as a single item.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandLogo(size = 80.dp)

        Spacer(Modifier.height(16.dp))

        // Headline
        Text(
            text = stringResource(R.string.saved_colors_sign_in_card_title),
            modifier = Modifier.padding(horizontal = 48.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.displayLarge
                .copy(
                    color = ColorDefaults.primaryText,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.04).sp,
                    lineHeight = 28.sp,
                ),
        )

        Spacer(Modifier.height(32.dp))

        // Primary CTA
        ActionButton(
            label = stringResource(R.string.saved_colors_sign_in_card_cta),
            onClick = onSignIn,
        )

        Spacer(Modifier.height(20.dp))

        // Secondary dismiss label
        UpperCaseLabel(
            text = stringResource(R.string.onboarding_sign_in_dismiss),
            onClick = onDismiss,
        )
    }
}

/**
 * Renders [content] for [color] with its saved state and save actions, and mounts the
 * Sign-in bottom sheet that the view model shows or hides.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun savedColorSection(
    color: NamedItem,
    content: @Composable (isSaved: Boolean, onSave: () -> Unit, onRemove: () -> Unit) -> Unit,
) {
    // The key is the color's identifier, so each color gets its own view model instance instead of
    // sharing one per owner.
    val saveViewModel: SaveColorViewModel = koinViewModel(key = color.identifier)

    // Starts from an empty list, so the color reads as unsaved until the scope flow emits.
    val savedIdentifiers by saveViewModel.scope.collectAsState(initial = emptyList())
    val showSignIn by saveViewModel.savingFlow.collectAsStateWithLifecycle()
    // The sheet skips the partially expanded state and accepts every state change, including
    // dismissal by the user.
    val signInSheet = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true },
    )

    // Restarts whenever showSignIn changes. show and hide suspend while they animate, so a change
    // during an animation cancels the running effect before the opposite call starts.
    LaunchedEffect(showSignIn) {
        if (showSignIn) {
            signInSheet.show()
        } else {
            signInSheet.hide()
        }
    }

    // isSaved is true only when this color's identifier appears in the collected list; actions 0
    // and 1 are passed as the content's save and remove callbacks.
    content(
        savedIdentifiers.contains(color.identifier),
        ColorSaveAction(saveViewModel, color, 0),
        ColorSaveAction(saveViewModel, color, 1),
    )
    showSignInSheet(
        state = signInSheet,
        onSignIn = ColorSaveAction(saveViewModel, color, 2),
        onDismiss = ColorSaveAction(saveViewModel, color, 3),
    )
}
