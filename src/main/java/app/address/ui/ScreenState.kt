package app.address.ui

/** What the checkout's shipping step shows beside its form. */
abstract class ScreenState

/** The form is still being built from the stored address. */
object InitialScreenState : ScreenState()

/** The form is shown: whether it may be submitted, and whether it shows over a background. */
data class ContentState(val canSubmit: Boolean, val hasBackground: Boolean) : ScreenState()

/** The entered address needs no saving: the step shows no progress (CheckoutCallbackFunction case 1). */
data class AddressLoadingState(val isLoading: Boolean) : ScreenState()
