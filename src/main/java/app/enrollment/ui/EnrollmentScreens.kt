package app.enrollment.ui

import androidx.compose.runtime.Composer
import app.confirmationui.orderConfirmationScreen
import app.enrollment.EnrollmentState2

/** The order confirmation's paint-perks enrollment screen as the hand-expanded dispatchers call it, with the composer passed by hand. */
object EnrollmentScreens {
    @JvmStatic
    fun enrollmentContent(state: EnrollmentState2, toggleCheckbox: () -> Unit, onJoinPrireVanClicked: () -> Unit, navigate: () -> Unit, composer: Composer, changed: Int) =
        orderConfirmationScreen(state, toggleCheckbox, onJoinPrireVanClicked, navigate, composer, changed)
}
