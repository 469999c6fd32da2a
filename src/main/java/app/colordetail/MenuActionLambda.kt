package app.colordetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An entry of the photo options menu: code 1 uploads a photo ([onAction]), 3 deletes the image,
 * any other saves it to the gallery; the menu closes first.
 */
class MenuActionLambda(
    private val code: Int,
    private val menuState: OptionsDropDownConfig,
    private val scope: CoroutineScope,
    private val onAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        menuState.dismiss()
        when (code) {
            1 -> onAction()
            3 -> scope.launch { menuState.onDeleteImage() }
            else -> scope.launch { menuState.onSaveToGallery() }
        }
    }
}
