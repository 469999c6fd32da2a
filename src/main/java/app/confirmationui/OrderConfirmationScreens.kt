package app.confirmationui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.enrollment.EnrollmentState
import app.enrollment.EnrollmentState2
import app.runtime.callComposable
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R
import java.util.Locale

/**
 * The order confirmation with its paint-perks offer in the form app/colordetail/ScreenLambda.kt
 * calls it (case 28), with the composer passed by hand: the order's number and email, the offer
 * (unless the account exists), and Join when its box is ticked, else Done. It lays out what
 * app/pipeline/Helpers.kt's PrireVanScreen shows; that file stays out while app/util7/SharedHelpers.kt
 * and app/ui/util/ViewUtilsKt.kt, which it calls, are out (README).
 */
fun orderConfirmationScreen(
    state: EnrollmentState2, toggleCheckbox: () -> Unit, onJoinPrireVanClicked: () -> Unit, navigate: () -> Unit,
    composer: Composer, changed: Int,
) = callComposable(composer) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (state.screenType != EnrollmentState.LOADING) {
                Text(stringResource(R.string.order_complete), style = AppTypography.displayLarge.copy(color = ColorDefaults.primaryText))
                Text(stringResource(R.string.order_number, state.orderNumber).uppercase(Locale.ROOT))
                Text(stringResource(R.string.confirmation_paragraph), Modifier.padding(top = 24.dp), textAlign = TextAlign.Center)
                Text(stringResource(R.string.confirmation_paragraph_two, state.email), textAlign = TextAlign.Center)
                if (state.screenType == EnrollmentState.NEW_ACCOUNT_ENROLLMENT) {
                    Text(stringResource(R.string.paint_perks_enrolled_title, state.firstName), Modifier.padding(top = 24.dp))
                    Text(stringResource(R.string.paint_perks_enrolled_subtitle))
                } else if (state.screenType != EnrollmentState.ACCOUNT_EXISTS) {
                    Text(stringResource(R.string.paint_perks_offer_title).uppercase(Locale.ROOT), Modifier.padding(top = 24.dp))
                    Text(stringResource(R.string.paint_perks_offer_subtitle))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.checkboxState, onCheckedChange = { toggleCheckbox() })
                        Text(stringResource(R.string.paint_perks_offer_checkbox_label))
                    }
                }
            }
        }
        if (state.screenType != EnrollmentState.LOADING) {
            if (state.checkboxState) {
                Button(onClick = onJoinPrireVanClicked, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.join_paint_perks)) }
            } else {
                Button(onClick = navigate, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.done)) }
            }
        }
    }
}
