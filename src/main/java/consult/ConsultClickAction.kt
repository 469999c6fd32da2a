/*
 * Handles a click by running one of three actions on a ConsultFragment. Index 0 logs the
 * consultation screen view. Index 1 navigates through the saved-colors deep link. Any other index
 * starts booking.
 */
package consult

import androidx.navigation.fragment.findNavController
import app.analytics.ScreenViewParams
import com.evdarex.diy.R
import com.evdarex.diy.feature.consult.presentation.screen.consult.ConsultFragment
import deeplink.navigateToLink
import app.color2.DialogData
import state.DataState as ShowDialog
import kotlinx.coroutines.flow.update

internal class ConsultClickAction(
    private val caseIndex: Int,
    private val fragment: ConsultFragment
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> fragment.viewModel.tracker.track(
                ScreenViewParams("Virtual Color Consultation")
            )

            1 -> navigateToLink(R.string.saved_colors_link_for_navGraph, fragment.findNavController())

            else -> with(fragment.viewModel) {
                // Booking goes ahead only with network: it sets loading and logs the book-now
                // event. Without network it puts a no-internet dialog into the settings state
                // instead.
                if (repository.isNetworkAvailable()) {
                    loading.update { true }
                    tracker.track(ScreenViewParams("Virtual Color Consultation - Book Now"))
                } else {
                    settings.state.update {
                        ShowDialog(DialogData(title = R.string.no_internet_vcc_body))
                    }
                }
            }
        }
    }
}
