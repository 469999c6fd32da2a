/*
 * Immutable snapshot of the card payment screen; isSubmittable is computed in the constructor from
 * input validity and progress state, so every copy recomputes it.
 */
package checkout.card

import card.CardComponent
import app.ui.util3.Idle
import app.ui.util3.ProgressIndicatorState

internal data class PaymentState(
    val status: PaymentStatus,
    val cardComponent: CardComponent?,
    val inputIsValid: Boolean,
    val progressIndicatorState: ProgressIndicatorState
) {
    val isSubmittable: Boolean = inputIsValid && progressIndicatorState != Idle
}
