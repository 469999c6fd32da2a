package samples

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.ui.CartColorUi
import app.cart.ui.CartState
import app.experience.AuthProvider
import app.scoring.SelectUiModel
import app.user.session.ReportRepository
import cart.CartRepository
import cart.ColorFilter
import dialog.ConfirmDialogState
import dialog.DialogState
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import palette.ColorSample
import palette.ColorSampleLoader

/**
 * The samples cart: its colours with their sample counts, reloaded whenever the cart changes;
 * changes a colour's chip count within the order's limit and removes a colour after the user
 * confirms.
 */
class SamplesCartViewModel(
    private val cartRepository: CartRepository,
    private val sampleLoader: ColorSampleLoader,
    private val sampleSaver: ReportRepository,
    private val localeSource: AuthProvider,
) : ViewModel() {

    private val state = MutableStateFlow(SamplesCartUiState())
    val uiState: StateFlow<SamplesCartUiState> = state

    /** The dialog to show over the cart, null for none. */
    val dialogState = mutableStateOf<DialogState?>(null)

    init {
        viewModelScope.launch {
            cartRepository.observeItems().collect { refresh() }
        }
    }

    /** Reads the cart again; loading it also hands its line items to the order. */
    suspend fun refresh() {
        val samples = sampleLoader.loadSamples()
        val isUS = localeSource.resolveLocale().country == Locale.US.country
        state.update {
            it.copy(
                cart = CartState(samples.map { sample -> sample.toUiModel() }, emptyList(), false, true, false, isUS),
                isLoading = false,
            )
        }
    }

    /**
     * Sets the colour chip count of a colour. A count that would take the order past its limit of
     * colour chips (12) is refused; 0 removes the chips.
     */
    fun onChipCountChanged(identifier: String, count: Int) {
        val cart = state.value.cart
        val sample = cart.samples.firstOrNull { it.swIdentifier == identifier } ?: return
        val others = cart.cartCount - sample.colorChip.quantity
        if (count < 0 || others + count > MAX_COLOR_CHIPS) return
        viewModelScope.launch {
            val item = cartRepository.fetchItems().firstOrNull { it.identifier == identifier } ?: return@launch
            sampleSaver.saveSamples(listOf(item.copy(colorChipQuantity = count)))
        }
    }

    fun onRemoveClicked(identifier: String) {
        val sample = state.value.cart.samples.firstOrNull { it.swIdentifier == identifier } ?: return
        dialogState.value = ConfirmDialogState(identifier, sample.name)
    }

    fun onDialogDismissed() {
        dialogState.value = null
    }

    fun onDialogConfirmed(dialog: ConfirmDialogState) {
        viewModelScope.launch { cartRepository.deleteItems(listOf(dialog.identifier)) }
    }

    private fun ColorSample.toUiModel(): SelectUiModel {
        val chips = typesToQuantity[ColorFilter.CC]
        val peelAndStick = typesToQuantity[ColorFilter.PS]
        return SelectUiModel(
            identifier,
            name,
            Color(colorInt),
            CartColorUi(ColorFilter.CC, (chips ?: 0) > 0, chips != null, chips ?: 0),
            CartColorUi(ColorFilter.PS, (peelAndStick ?: 0) > 0, peelAndStick != null, peelAndStick ?: 0),
        )
    }

    companion object {
        /** The most colour chips one order may hold (the sample sheet's limit too). */
        const val MAX_COLOR_CHIPS = 12
    }
}
