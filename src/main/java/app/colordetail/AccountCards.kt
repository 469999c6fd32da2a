/*
 * Draws the account screen's cards from AccountState: a welcome card, a QR code card, a
 * saved-colour tile that opens the colour's details, and a white bottom sheet host. The state of
 * the Paint Perks number picks the text shown. A ValidNumber shows the number, Unavailable shows
 * the error string, and any other state shows the syncing string.
 */
package app.colordetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.ui.AccountRoute
import app.account3.AccountState
import app.account3.Unavailable
import app.account3.ValidNumber
import app.colordetail2.ToColorDetail
import app.colors.NamedItem
import app.theme.AppTypography
import app.theme.CardBackground
import app.theme.PrimaryTextColor
import com.evdarex.diy.R

// The account screen's cards (app.account.ui.SettingsScreen).

/** A bottom sheet that shows while [sheetState] is visible; closing it runs [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(sheetState: SheetState, content: @Composable () -> Unit, onDismiss: () -> Unit) {
    // Nothing is composed while the sheet state is hidden, so the content appears only once
    // sheetState reports it visible.
    if (sheetState.isVisible) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = Color.White) {
            content()
        }
        }
}

/** The signed-in card: the Paint Perks number's QR code is one tap away once the number is known. */
@Composable
fun WelcomeCard(welcomeDetails: AccountState, onToggle: () -> Unit) {
    // The background is drawn between two 16dp paddings, so the first acts as the card's outer
    // margin and the second as space inside it.
    Column(
        Modifier.fillMaxWidth().padding(16.dp).background(CardBackground, RoundedCornerShape(8.dp)).padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.register_user_screen_evdarex_paint_perks),
            style = AppTypography.titleLarge.copy(color = PrimaryTextColor, fontWeight = FontWeight.Medium),
        )
        // Only a ValidNumber becomes a button that calls onToggle; every other state is plain
        // text.
        when (welcomeDetails.prireVanNumber) {
            is ValidNumber -> TextButton(onClick = onToggle) { Text((welcomeDetails.prireVanNumber as ValidNumber).number) }
            // Unavailable is matched by equality; any state that is neither this nor a ValidNumber
            // falls through to the syncing text.
            Unavailable -> Text(stringResource(R.string.qr_code_error), style = AppTypography.displaySmall)
            else -> Text(stringResource(R.string.qr_code_syncing), style = AppTypography.displaySmall)
        }
    }
}

/** The QR code of the Paint Perks number, or why there is none yet. */
@Composable
fun QrCodeCard(greetingDetails: AccountState) {
    Column(Modifier.background(Color.White).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // When a bitmap is set, the cast below requires the number to be a ValidNumber, or it
        // throws.
        val bitmap = greetingDetails.qrCodeBitmap
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(240.dp))
            Spacer(Modifier.height(8.dp))
            Text((greetingDetails.prireVanNumber as ValidNumber).number, style = AppTypography.bodyLarge)
        } else {
            // Chooses the same message as WelcomeCard does for a missing number.
            val message = if (greetingDetails.prireVanNumber == Unavailable) R.string.qr_code_error else R.string.qr_code_syncing
            Text(stringResource(message), style = AppTypography.bodyLarge)
        }
    }
}

/** One saved colour in the account screen's row: its swatch and name; a tap opens the colour's details. */
@Composable
fun SavedColorCard(savedColor: Any, navigateTo: (AccountRoute) -> Unit) {
    // An item that is not a NamedItem still draws, with the card background, its toString text and
    // a tap that does nothing.
    val item = savedColor as? NamedItem
    Column(Modifier.width(120.dp).clickable {
        // Masking with 0xFFFFFF drops the alpha byte; for example, opaque red 0xFFFF0000 becomes
        // 0xFF0000 and formats as "#FF0000".
        item?.let { navigateTo(ToColorDetail(it.identifier, "#%06X".format(it.color.toArgb() and 0xFFFFFF))) }
    }) {
        Box(Modifier.fillMaxWidth().height(120.dp).background(item?.color ?: CardBackground, RoundedCornerShape(8.dp)))
        Text(item?.name ?: savedColor.toString(), modifier = Modifier.padding(top = 8.dp), style = AppTypography.bodyLarge)
    }
}
