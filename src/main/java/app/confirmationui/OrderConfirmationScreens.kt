package app.confirmationui

import androidx.compose.runtime.Composer
import app.enrollment.EnrollmentState2
import app.pipeline.Helpers
import app.runtime.callComposable

/**
 * The order confirmation in the form app/colordetail/ScreenLambda.kt calls it (case 28), with the
 * composer passed by hand: app/pipeline/Helpers.kt's PrireVanScreen (the order's number and email, the
 * paint-perks offer unless the account exists, and Join when its box is ticked, else Done).
 */
fun orderConfirmationScreen(
    state: EnrollmentState2, toggleCheckbox: () -> Unit, onJoinPrireVanClicked: () -> Unit, navigate: () -> Unit,
    composer: Composer, changed: Int,
) = callComposable(composer) { Helpers.PrireVanScreen(state, toggleCheckbox, onJoinPrireVanClicked, navigate) }
