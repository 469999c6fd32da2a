package lambdas

import androidx.navigation.fragment.findNavController
import app.colors.data.ColorSummary
import app.nav.colordetail.ToColorDetail
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment

/** A screen's callback that takes one value; index 22: a colour picked on home opens its details. */
class IndexedCallback(private val index: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            22 -> {
                val color = value as ColorSummary
                (receiver as HomeLandingFragment).findNavController().navigate(ToColorDetail(color.identifier, color.hex))
            }
        }
    }
}
