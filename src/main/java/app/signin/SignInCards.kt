/*
 * Builds the content of sign-in cards and info sheets as lambdas on a ColumnScope receiver, so
 * each caller decides which column they compose into and when. The two sign-in card factories
 * share one layout: an asset animation, a title and a subtitle merged into a single accessibility
 * node, then a primary button that calls the caller's sign-in callback. The sheet factories
 * forward a dismiss callback to content from the address and favorites packages. A modifier
 * factory gives clicks with no indication, and SignInCards draws the saved-colours card at once on
 * its own receiver.
 */
package app.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.ui.invalidAddressContent
import app.address.ui.reformattedAddressContent
import app.animation.AssetLottieAnimation
import app.favorites.ui.exteriorColorsInfo
import app.theme.AppTypography
import app.theme.ColorDefaults
import buttons.PrimaryButton
import com.evdarex.diy.R

/**
 * Nothing is composed when this is called; the returned lambda runs only when a caller invokes it
 * inside a ColumnScope, and onSignIn reaches nothing but the button.
 */
internal fun accountSignInCardContent(onSignIn: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(24.dp)) {
        // Animation and texts are read out as one element
        Column(Modifier.semantics(mergeDescendants = true) {}) {
            // Width fills the column less 12dp on each side, and height follows from the 1.4
            // ratio, so 280dp of width gives 200dp of height.
            AssetLottieAnimation(
                Modifier.padding(horizontal = 12.dp).fillMaxWidth().aspectRatio(1.4f),
                "Connected-Person.lottie",
            )
            // The 32dp side padding narrows the title more than the animation, so long strings
            // wrap to centred lines, each 32sp high.
            Text(
                text = stringResource(R.string.account_sign_in_card_title),
                modifier = Modifier.padding(horizontal = 32.dp).padding(vertical = 12.dp),
                style = AppTypography.bodyLarge.copy(
                    color = ColorDefaults.primaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = -1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                ),
            )
            // Only bottom padding is added here, which leaves a 32dp gap between the merged text
            // block and the button below.
            Text(
                text = stringResource(R.string.account_sign_in_card_sub_title),
                modifier = Modifier.padding(horizontal = 32.dp).padding(bottom = 32.dp),
                style = AppTypography.bodyLarge.copy(
                    color = ColorDefaults.bodyText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                ),
            )
        }
        // The button sits outside the merged column, so accessibility services reach it as its own
        // element and can trigger it.
        PrimaryButton(text = stringResource(R.string.account_sign_in_card_cta), onClick = onSignIn)
    }
}

/**
 * Wrapping the call in a lambda delays invalidAddressContent until a sheet composes it with the
 * dismiss callback.
 */
internal fun invalidAddressSheetContent(onDismiss: () -> Unit): @Composable ColumnScope.() -> Unit = {
    invalidAddressContent(onDismiss)
}

/**
 * This is the same deferral for the reformatted-address content.
 */
internal fun reformattedAddressSheetContent(onDismiss: () -> Unit): @Composable ColumnScope.() -> Unit = {
    reformattedAddressContent(onDismiss)
}

// Clickable without an indication, using its own remembered interaction source
internal fun noRippleClickable(onClick: () -> Unit): @Composable Modifier.() -> Modifier = {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * This card keeps the account card's structure but uses a different animation, a wider 2:1 ratio,
 * 16dp side padding and the saved-colours strings.
 */
internal fun savedColorsSignInCardContent(onSignIn: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(24.dp)) {
        // Animation and texts are read out as one element
        Column(Modifier.semantics(mergeDescendants = true) {}) {
            // With no side padding and a ratio of 2, a 300dp-wide column gives an animation 150dp
            // tall.
            AssetLottieAnimation(
                Modifier.fillMaxWidth().aspectRatio(2f),
                "Connected-Devices.lottie",
            )
            Text(
                text = stringResource(R.string.saved_colors_sign_in_card_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AppTypography.bodyLarge.copy(
                    color = ColorDefaults.primaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-1).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                ),
            )
            Text(
                text = stringResource(R.string.saved_colors_sign_in_card_sub_title),
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 32.dp),
                style = AppTypography.bodyLarge.copy(
                    color = ColorDefaults.bodyText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                ),
            )
        }
        // The button label and the click callback come from the caller's onSignIn, exactly as in
        // the account card.
        PrimaryButton(text = stringResource(R.string.saved_colors_sign_in_card_cta), onClick = onSignIn)
    }
}

/**
 * The exterior-colours info sheet is deferred the same way, and onDismiss is passed to it
 * unchanged.
 */
internal fun exteriorColorsInfoSheetContent(onDismiss: () -> Unit): @Composable ColumnScope.() -> Unit = {
    exteriorColorsInfo(onDismiss)
}

/** The saved colours' sign-in card drawn in place, as app.colors.ui.signInPrompt calls it inside its card. */
@Composable
fun ColumnScope.SignInCards(onSignIn: () -> Unit) = savedColorsSignInCardContent(onSignIn)(this)
