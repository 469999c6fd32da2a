package app.enrollment.ui

import androidx.compose.runtime.Composer
import app.confirmationui.orderConfirmationScreen
import app.enrollment.EnrollmentState2

/** The order confirmation's paint-perks screen (app/pipeline/Helpers.kt's PrireVanScreen) as app/colordetail/ScreenLambda2.kt kind 11 calls it. */
object EnrollmentScreens {
    @JvmStatic
    fun enrollmentContent(state: EnrollmentState2, toggleCheckbox: () -> Unit, onJoinPrireVanClicked: () -> Unit, navigate: () -> Unit, composer: Composer, changed: Int) =
        orderConfirmationScreen(state, toggleCheckbox, onJoinPrireVanClicked, navigate, composer, changed)
}
