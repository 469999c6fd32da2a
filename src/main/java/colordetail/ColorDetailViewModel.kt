package colordetail

import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airship.ListenerWrapper
import app.colordetail5.ProfileViewModelDeps
import app.colors.BasicColorDetails
import app.colors.ColorDetailPageModel
import app.events.EventRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cart.SampleModel
import model.ColorModel
import repository.result.Failure
import repository.result.Success
import samples.SampleAnalytics
import samples.SampleCartRepository
import snackbar.SnackBarManager
import toolbar.ToolbarConfig

data class ColorDetailUiState(
    val color: ColorModel = ColorModel(),
    val isLoading: Boolean = true,
    /** The samples the colour offers; the selected ones go to the cart. */
    val samples: List<SampleModel> = emptyList(),
    /** Chips and peel-and-sticks of this colour to add beyond the selected samples. */
    val ccQuantityInCart: Int = 0,
    val psQuantityInCart: Int = 0,
    val showSnackBar: Boolean = true,
) {
    val samplesInCart: List<SampleModel> get() = samples.filter { it.isSelected }
    val colorIdentifier: String get() = color.code
    /** The colour's name, as the cart and the analytics describe it. */
    val description: String get() = color.name
}

/**
 * The colour detail page: whichever colour uiState's colour code names is loaded with its strip,
 * coordinating and similar colours, so picking one of those shows it in place.
 */
class ColorDetailViewModel(
    private val details: ProfileViewModelDeps,
    val sampleCartRepository: SampleCartRepository,
    /** Where the page's analytics events go. */
    val sampleProvider: ListenerWrapper,
) : ViewModel() {
    val uiState = MutableStateFlow(ColorDetailUiState())
    val toolbarConfig = ToolbarConfig()
    val isFooterEnabled = MutableStateFlow(false)
    val userImageState = MutableStateFlow<Uri?>(null)
    val focusedColor = MutableStateFlow<BasicColorDetails?>(null)

    /** The snackbar that confirms samples were added to the cart. */
    val snackBarManager = SnackBarManager()
    val analytics = SampleAnalytics()

    /** Work to cancel when the page pauses. */
    val handler = mutableListOf<Job>()

    init {
        viewModelScope.launch {
            uiState.map { it.color.code }.distinctUntilChanged().filter { it.isNotEmpty() }.collect { load(it) }
        }
    }

    private suspend fun load(identifier: String) {
        uiState.update { it.copy(isLoading = true) }
        when (val outcome = details.loadColorDetails(identifier)) {
            is Success -> {
                uiState.update { it.copy(color = outcome.value.toColorModel(it.color), isLoading = false) }
                isFooterEnabled.value = true
            }
            is Failure -> {
                uiState.update { it.copy(isLoading = false) }
                isFooterEnabled.value = false
            }
        }
    }

    private fun show(identifier: String) {
        focusedColor.value = null
        uiState.update { it.copy(color = it.color.copy(code = identifier)) }
    }

    fun onRelatedColorClick(color: BasicColorDetails) = show(color.identifier)

    fun onPaletteClick(color: BasicColorDetails) = show(color.identifier)

    /** Focuses [color] on the image, or clears the focus when it already is. */
    fun toggleFocusedColor(color: BasicColorDetails) {
        focusedColor.update { if (it?.identifier == color.identifier) null else color }
    }

    /** A tap on the image clears the focused colour. */
    fun onImageTap(position: Offset, spacing: Dp, color: ColorModel) {
        focusedColor.value = null
    }

    fun onImageUploaded(image: Uri) {
        userImageState.value = image
    }

    fun onDeleteUserImage() {
        userImageState.value = null
    }

    fun onFooterClick(color: ColorModel) {
        EventRegistry.eventBus.tag("ColorDetail").log("Sample of ${color.code} asked for")
    }

    private fun ColorDetailPageModel.toColorModel(current: ColorModel) = current.copy(
        code = identifier,
        name = name,
        hex = hex,
        isDark = isLightShade,
        lrv = lightReflectanceScore,
        locationNumber = locationNumber,
        description = description,
        families = colorFamilyNames,
        collections = collections,
        red = red,
        green = green,
        blue = blue,
        isInterior = isShippedForInterior,
        isExterior = isShippedForExterior,
        palettes = colorPreviews,
        coordinatingColors = coordinatingColors,
        similarColors = similarColors
    )
}
