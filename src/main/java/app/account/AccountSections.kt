/*
 * Draws the account screen's name header and its profile cards. AccountSection and infoCard take
 * the composer and the changed flags as plain arguments and run their content through
 * callComposable. infoCard forwards everything to InfoCard, which holds the card's layout. Neither
 * one passes the changed flags on.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account3.LabeledDetailsRow
import app.runtime.callComposable
import app.theme.AppTypography
import app.theme.ColorDefaults

/**
 * The account header's name (app/colordetail/ScreenLambda.kt case 7), with the composer passed by
 * hand; a tap runs [onClick].
 */
fun AccountSection(userName: String, onClick: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
    // The name uses displayLarge with its colour and size overridden to 28 sp. The whole text is
    // the tap target.
    Text(
        userName,
        Modifier.clickable(onClick = onClick),
        style = AppTypography.displayLarge.copy(color = ColorDefaults.primaryText, fontSize = 28.sp),
    )
}

/**
 * A profile card (ScreenLambda case 11), with the composer passed by hand: [title] over [rows];
 * a signed-in user also gets the [ctaLabel] button, which runs [onEdit].
 */
fun infoCard(
    title: String, ctaLabel: String, signedIn: Boolean, rows: List<LabeledDetailsRow>, onEdit: () -> Unit,
    composer: Composer, changed: Int,
) = callComposable(composer) { InfoCard(title, ctaLabel, signedIn, rows, onEdit) }

/** A profile card: [title] over [rows]; when [signedIn], the [ctaLabel] button runs [onEdit]. */
@Composable
fun InfoCard(title: String, ctaLabel: String, signedIn: Boolean, rows: List<LabeledDetailsRow>, onEdit: () -> Unit) {
    // Padding is applied on both sides of the background. The outer 16 dp keeps the card off the
    // screen edges, and the inner 16 dp keeps the content off the rounded border. Children sit 8
    // dp apart, so the title, each row and the button are evenly separated.
    Column(
        Modifier.fillMaxWidth().padding(16.dp).background(ColorDefaults.surface, RoundedCornerShape(8.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, style = AppTypography.titleMedium.copy(color = ColorDefaults.primaryText))
        // Rows appear in list order. An empty list leaves only the title, plus the button when the
        // user is signed in.
        for (row in rows) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The icon comes from the row's drawable resource id and has no content
                // description, so screen readers skip it.
                Icon(painterResource(row.iconResId), contentDescription = null, tint = ColorDefaults.iconTint)
                Column {
                    // The label is a string resource id and is looked up, while the detail is
                    // already a plain string and is shown as it is.
                    Text(stringResource(row.detailLabelRes), style = AppTypography.bodyLarge.copy(color = ColorDefaults.bodyText))
                    Text(row.detail, style = AppTypography.bodyLarge.copy(color = ColorDefaults.primaryText))
                }
            }
        }
        // A signed-out user sees the details but gets no way to edit them.
        if (signedIn) TextButton(onClick = onEdit) { Text(ctaLabel) }
    }
}
