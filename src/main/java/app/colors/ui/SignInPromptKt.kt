/*
 * Builds two sign-in entry points for saved colors: a flat rounded card that wraps the shared
 * sign-in cards, and a compact banner with a tappable prompt and a close button. Both are
 * stateless and only forward taps to the callbacks they are given, so the caller decides what
 * signing in and dismissing do.
 */
package app.colors.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.theme.AppTypography
import app.signin.SignInCards
import com.evdarex.diy.R

/**
 * Zero elevation keeps the card flat. The 16.dp padding sits outside the card shape, and onSignIn
 * goes to SignInCards unchanged.
 */
@Composable
fun signInPrompt(onSignIn: () -> Unit) {
    Card(
        modifier = Modifier
            .padding(16.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = ColorDefaults.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        SignInCards(onSignIn)
    }
}

@Composable
fun signInDialogContent(onSignIn: () -> Unit, onDismiss: () -> Unit) {
    // Background comes before padding in the modifier chain, so the rounded fill covers the 16.dp
    // inset as well as the content.
    Box(
        modifier = Modifier
            .background(
                ColorDefaults.PromptBackground,
                RoundedCornerShape(8.dp)
            )
            .padding(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SavedColorsIcon(PaddingValues(), 24.dp)
            // The weight gives this column all the width left after the icon, divider and close
            // button. Because tappable comes before the horizontal padding, its area includes that
            // padding, and both the title and the call-to-action line trigger onSignIn.
            Column(modifier = Modifier
                .weight(1f)
                .tappable { onSignIn() }
                .padding(horizontal = 8.dp)) {
                Text(
                    text = stringResource(R.string.saved_colors_sign_in_prompt_title),
                    style = AppTypography.typography.titleLarge.copy(
                        color = Color.Black,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Row(Modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.saved_colors_sign_in_prompt_cta),
                        style = AppTypography.typography.titleLarge.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The caret has a null description, so screen readers treat it as decorative
                    // and read only the call-to-action text.
                    Icon(
                        painterResource(R.drawable.ic_next_caret_small),
                        contentDescription = null,
                        tint = ColorDefaults.IconTint
                    )
                }
            }
            // Vertical divider between the prompt and the close button
            Spacer(
                Modifier
                    .height(40.dp)
                    .width(1.dp)
                    .background(ColorDefaults.DividerColor)
            )
            // Padding comes before clickable, so only the icon itself, not its 16.dp start and
            // 4.dp end spacing, responds to a tap that calls onDismiss.
            Icon(
                painterResource(R.drawable.ic_close_dropcloth),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp, end = 4.dp)
                    .clickable { onDismiss() },
                tint = ColorDefaults.IconTint
            )
        }
    }
}
