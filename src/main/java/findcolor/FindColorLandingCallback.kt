/*
 * Picks one of five click actions by the branch fixed at construction and runs it on each invoke
 * with the clicked value. Branch 2 expects a String, and every other branch casts to
 * CollectionSectionDetails, so an argument of the wrong type throws ClassCastException.
 */
package findcolor

import com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen.FindColorLandingFragment
import app.experience.ExteriorExperience
import app.experience.InteriorExperience
import collection.CollectionSectionDetails

internal class FindColorLandingCallback(
    private val fragment: FindColorLandingFragment,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val fragment = fragment
        when (branch) {
            0 -> {
                val item = p1 as CollectionSectionDetails
                // The event is emitted before navigating, and only branch 0 and the else branch
                // emit one.
                fragment.viewModel.emitEvent(InteriorExperience)
                fragment.viewModel.navigator.navigateToColorGroup(item.identifier, "FindColorLandingFragment")
            }

            1 -> {
                val item = p1 as CollectionSectionDetails
                // Branch 1 alone passes null as the second argument instead of the fragment name.
                fragment.viewModel.navigator.navigateToColorGroup(item.identifier, null)
            }

            2 -> {
                fragment.viewModel.navigator.navigateToColorGroup(p1 as String, "FindColorLandingFragment")
            }

            3 -> {
                val item = p1 as CollectionSectionDetails
                // A null defaultColorHex is sent as an empty string rather than null.
                fragment.viewModel.navigator.navigateToColorFamily(
                    groupIdentifier = item.identifier,
                    color = item.defaultColorHex.orEmpty()
                )
            }

            else -> {
                val item = p1 as CollectionSectionDetails
                fragment.viewModel.emitEvent(ExteriorExperience)
                fragment.viewModel.navigator.navigateToColorGroup(item.identifier, "FindColorLandingFragment")
            }

        }
    }

}
