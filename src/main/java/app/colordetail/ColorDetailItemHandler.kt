/*
 * Handles a tapped NamedItem in one of two ways, picked by the action code. Code 0 navigates to
 * the detail destination built from the item's identifier and name. Any other code stays on the
 * fragment and reloads details in place by launching ColorDetailSuspendAction kind 0 on the view
 * model.
 */
package app.colordetail

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.colors.NamedItem
import app.nav.colordetail.ToColorDetail
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment
import kotlinx.coroutines.launch

internal class ColorDetailItemHandler(private val fragment: ColorDetailFragment, private val action: Int) :
    Function1<NamedItem, Unit> {
    public override fun invoke(item: NamedItem) {
        when (action) {
            0 -> {
                fragment.findNavController().navigate(
                    ToColorDetail(
                        item.identifier,
                        item.name
                    )
                )
            }
            else -> {
                val viewModel = fragment.viewModel
                // Running in viewModelScope ties the load to the view model, so it is cancelled
                // when the view model is cleared rather than when the fragment's view goes away.
                viewModel.viewModelScope.launch(
                    block = ColorDetailSuspendAction(viewModel, item.identifier, 0)
                )
            }
        }
    }
}
