package app.promo

import androidx.navigation.findNavController
import app.colordetail.ColorUiModel
import app.colors.navigation.ToColorDetailDirections
import app.host.ScreenHost

/** A callback on a screen's host (app/colordetail/ScreenLambda.kt): kind 1 opens the colour's details. */
class HostCallback(private val host: ScreenHost, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val color = value as ColorUiModel
                host.findNavController().navigate(ToColorDetailDirections(color.identifier, color.name))
            }
        }
    }
}
