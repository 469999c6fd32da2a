// Stand-in for Adyen Checkout's card component state (not served here): whether the card entered is
// complete, and whether the screen's progress should be reset.
package card

import app.currency.ComponentState

class CardComponentState(val isInputValid: Boolean, val resetProgress: Boolean = false) : ComponentState
