package app.promo

import androidx.navigation.findNavController
import app.host.ScreenHost

/** An action on a screen's host (app/colordetail/ScreenLambda.kt): kind 4 goes back. */
class HostRunnable(private val host: ScreenHost, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> host.findNavController().navigateUp()
        }
    }
}
