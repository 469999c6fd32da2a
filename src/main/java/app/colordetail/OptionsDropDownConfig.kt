package app.colordetail

import androidx.compose.runtime.MutableState

/** The photo options menu of the colour detail page: open or not, and what its entries do. */
class OptionsDropDownConfig(
    val expanded: MutableState<Boolean>,
    val canSaveToGallery: Boolean,
    val imageDeleteIsEnabled: Boolean,
    val onSaveToGallery: () -> Unit,
    val onDeleteImage: () -> Unit,
) {
    /** The options' bottom sheet, once the screen showing it hands its state in (CoroutineLambda case 6 shows it). */
    lateinit var sheet: sheets.SheetController

    val menuIsExpanded: Boolean get() = expanded.value
    val savedToGalleryIsEnabled: Boolean get() = canSaveToGallery

    fun dismiss() {
        expanded.value = false
    }
}
