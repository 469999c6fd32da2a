/*
 * Lays out two sign-in prompts from shared theme pieces. SignInContent is the padded body used
 * inside the bottom sheet and only hosts signInCard. signInDialogContent is a separate layout: a
 * header row with the logo and a close icon, then a headline, body text and a sign-in button. Both
 * send onSignIn to an ActionButton and onDismiss to a tappable element.
 */
package app.colors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.util.ActionButton
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

/**
 * Body of the Sign-in bottom sheet: the sign-in card, centered and padded.
 */
@Composable
fun SignInContent(
    onSignIn: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Navigation-bar padding is applied here because the sheet passes zero window insets, which
    // keeps the card above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 40.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        signInCard(onSignIn = onSignIn, onDismiss = onDismiss)
    }
}

/**
 * Sign-in prompt with a close icon, headline, body text and a primary Sign-in CTA.
 */
@Composable
fun signInDialogContent(
    onSignIn: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The Row and Column are emitted one after another with no wrapper, so how they stack depends
    // on the layout the caller places this content in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp),
    ) {
        BrandLogo(Modifier)
        // The weighted spacer takes all leftover width, which pushes the close icon to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // clickable comes after padding, so only the icon itself responds to taps and calls
        // onDismiss; its 16dp start and 4dp end margins do not.
        Icon(
            painterResource(id = R.drawable.ic_close_dropcloth),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, end = 4.dp)
                .clickable { onDismiss() },
            tint = ColorDefaults.primaryText,
        )
    }
    Column(
        modifier = Modifier.padding(20.dp),
    ) {
        // Headline, body and CTA are read together by accessibility services
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) { },
        ) {
            Text(
                text = stringResource(R.string.sign_in_prompt_header),
                style = AppTypography
                    .bodyLarge
                    .copy(
                        color = ColorDefaults.primaryText,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.03).sp,
                        textAlign = TextAlign.Left,
                        lineHeight = 32.sp,
                    ),
            )
            // The bottom padding on the body text is the only gap between it and the sign-in
            // button.
            Text(
                text = stringResource(R.string.sign_in_prompt_body),
                modifier = Modifier.padding(bottom = 16.dp),
                style = AppTypography
                    .bodyLarge
                    .copy(
                        color = ColorDefaults.bodyText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.02).sp,
                        textAlign = TextAlign.Left,
                        lineHeight = 22.sp,
                    ),
            )
            ActionButton(
                label = stringResource(R.string.home_sign_in_card_cta),
                onClick = onSignIn,
            )
        }
    }
}
