/*
 * Draws the signed-in account screen's header as a full-width column on the header's background
 * colour. It shows an optional greeting above the user's name, and both use one text colour taken
 * from the header colours.
 */
package app.account3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography

/** The signed-in account screen's header: the greeting for the time of day and the user's name. */
@Composable
fun AccountHeader(headerColors: HeaderColors, welcomeDetails: AccountState, topPadding: Dp) {
    // titleColor is converted to ULong and handed to Color, which reads it as Compose's packed
    // colour value rather than as an ARGB int.
    val textColor = Color(headerColors.titleColor.toULong())
    // The caller sets the top padding, while the sides and bottom are fixed at 16 dp.
    Column(
        Modifier.fillMaxWidth().background(headerColors.background.color)
            .padding(start = 16.dp, end = 16.dp, top = topPadding, bottom = 16.dp)
    ) {
        // A greetingRes of 0 means there is no greeting, so the name shows alone and
        // stringResource is never called with 0.
        if (welcomeDetails.greetingRes != 0) {
            Text(stringResource(welcomeDetails.greetingRes), style = AppTypography.titleMedium.copy(color = textColor))
        }
        Text(welcomeDetails.userName, style = AppTypography.displayLarge.copy(color = textColor, fontSize = 28.sp))
    }
}
