package checkoutshipping

import app.address.ui.ContentState
import app.address.ui.ScreenState
import app.address.ui.State

/** The address is accepted; [hasChanges] when the address service changed it. */
data class Changed(val hasChanges: Boolean) : ScreenState()

/** The address is not accepted (the form's state that cannot be submitted). */
typealias Invalid = ContentState

/** The shipping step's state (its form and what it shows beside it). */
typealias ShippingState = State
