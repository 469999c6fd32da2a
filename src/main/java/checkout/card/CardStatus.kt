/*
 * A payment status variant that carries a card component.
 */
package checkout.card

import card.CardComponent

internal class CardStatus(val cardComponent: CardComponent) : PaymentStatus()
