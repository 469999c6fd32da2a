package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Bridges for renamed Compose UI names the hand-expanded dispatchers call
 * (app/colordetail/ScreenLambda.kt): BaseModifier.INSTANCE is the empty Modifier, Alignments.START
 * the horizontal start alignment, materializeModifier(composer, modifier) Compose's own.
 */
object BaseModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}

object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start
}

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = UiCalls.materializeModifier(composer, modifier)
