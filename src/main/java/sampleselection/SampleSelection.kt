package sampleselection

import androidx.lifecycle.ViewModel
import cart.CartItem
import cart.CartRepository
import cart.ColorFilter
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the device is, as the store finder last read it. */
data class Location(val latitude: Double = 0.0, val longitude: Double = 0.0)

class LocationRepository {
    val state = MutableStateFlow(Location())
}

/** One sample type of a cart colour: whether the colour offers it, and how many are in the cart. */
data class Option(val isAvailable: Boolean, val quantity: Int)

data class SampleOption(val identifier: String, val name: String, val ccOption: Option, val psOption: Option)

fun CartItem.toSampleOption(): SampleOption =
    SampleOption(
        identifier,
        name,
        Option(ColorFilter.CC in availableTypes, colorChipQuantity),
        Option(ColorFilter.PS in availableTypes, peelStickQuantity),
    )

/** The cart's colours split by the sample types they offer, with the device's location for pick-up. */
data class SampleSelectionState(
    val ccItems: List<SampleOption> = emptyList(),
    val psItems: List<SampleOption> = emptyList(),
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)

class SampleSelectionViewModel(
    val locationRepository: LocationRepository,
    val cartSamplesRepository: CartRepository,
) : ViewModel() {
    val state = MutableStateFlow(SampleSelectionState())
}
