package app.checkout

import callback.ComponentListener
import card.CardComponent

/** Builds the payment components of the checkout: the card component, reporting to [listener]. */
class ComponentFactory2 {
    fun createCardComponent(listener: ComponentListener): CardComponent = CardComponent(listener)
}
