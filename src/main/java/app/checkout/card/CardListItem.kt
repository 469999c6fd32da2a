/*
 * Pairs a card brand with whether it was detected and an environment.
 */
package app.checkout.card

import brand.CardBrand
import com.adyen.checkout.core.Environment

data class CardListItem(
  val cardBrand: CardBrand,
  val isDetected: Boolean,
  val environment: Environment
)
