package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Bridges for renamed Compose UI names the hand-expanded dispatcher
 * (adapters/ComposeLambdaDispatcher.kt) calls: the alignments of its Box, Row and Column, and
 * materializeModifier with the composer passed by hand.
 */
object Alignments {
    @JvmField
    val boxAlignment: Alignment = Alignment.TopStart

    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start

    @JvmField
    val START: Alignment.Horizontal = Alignment.Start
}

object ModifierHelper {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.materializeModifier(composer, modifier)
}

/** The empty Modifier and materializeModifier under the names app/cart/payment/BillingPaymentContent.kt uses. */
typealias BaseModifier = app.ui.BaseModifier

typealias Modifiers = ModifierHelper
