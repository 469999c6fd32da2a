/*
 * Puts three fragment-bound actions behind one no-argument function, chosen by the action code
 * fixed at construction. Code 0 returns the result of ke.m.t, called with the view model class,
 * the fragment's store, its creation extras and hz.h_2.z(fragment). Code 1 opens the image picker,
 * and any other code clears the view model's dialog data; both of these return Unit.
 */
package app.colordetail

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment
import kotlinx.coroutines.flow.update

internal class ColorDetailBranchAction(private val fragment: ColorDetailFragment, private val action: Int) :
    () -> Any? {
    public override fun invoke(): Any? {
        when (action) {
            0 -> return ke.m.t(
                ColorDetailViewModel::class,
                fragment.viewModelStore,
                null,
                fragment.defaultViewModelCreationExtras,
                hz.h_2.z(fragment)
            )
            1 -> {
                // Only images are offered; launch returns at once, and the pick arrives later
                // through the callback the launcher was registered with.
                fragment.pickImageLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                return Unit
            }
            else -> {
                // update applies the copy atomically to the current state, so only dialogData is
                // reset and other fields written meanwhile are kept.
                fragment.viewModel.uiState.update { it.copy(dialogData = null) }
                return Unit
            }
        }
    }
}
