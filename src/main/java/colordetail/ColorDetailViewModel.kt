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
import app.colors.ColorDetailsPageModel
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ColorModel
import repository.result.Failure
import repository.result.Success
import toolbar.ToolbarConfig

data class ColorDetailUiState(
    val color: ColorModel = ColorModel(),
    val isLoading: Boolean = true,
    val details: ColorDetailsPageModel = ColorDetailPageModel(
        "", "", Color.Transparent, "", "", emptyList(), emptyList(), "", false, "", false, false, "", "", ""
    ),
)

/**
 * The colour detail page: whichever colour uiState's colour code names is loaded with its strip,
 * coordinating and similar colours, so picking one of those shows it in place.
 */
class ColorDetailViewModel(
    private val details: ProfileViewModelDeps,
    /** Where the page's analytics events go. */
    val sampleProvider: ListenerWrapper,
) : ViewModel() {
    val uiState = MutableStateFlow(ColorDetailUiState())
    val toolbarConfig = ToolbarConfig()
    val isFooterEnabled = MutableStateFlow(false)
    val userImageState = MutableStateFlow<Uri?>(null)
    val focusedColor = MutableStateFlow<BasicColorDetails?>(null)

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
                uiState.update { it.copy(color = outcome.value.toColorModel(it.color), isLoading = false, details = outcome.value) }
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

    @Suppress("UNCHECKED_CAST")
    private fun ColorDetailsPageModel.toColorModel(current: ColorModel) = current.copy(
        code = identifier,
        name = name,
        hex = hex,
        isDark = isDark,
        lrv = lrv,
        locationNumber = locationNumber,
        description = description,
        families = families as List<String>,
        collections = collections as List<String>,
        red = red,
        green = green,
        blue = blue,
        isInterior = isInterior,
        isExterior = isExterior,
        palettes = sliderColors as List<BasicColorDetails>,
        coordinatingColors = coordinatingColors as List<BasicColorDetails>,
        similarColors = similarColors as List<BasicColorDetails>
    )
}
