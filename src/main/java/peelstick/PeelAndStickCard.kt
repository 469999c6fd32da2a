package peelstick

import androidx.compose.ui.Modifier

/** The peel-and-stick sample's card, as adapters/ComposeLambdaDispatcher.kt case 0 draws its content: its picture's modifier. */
class PeelAndStickCard(@JvmField val imageModifier: Modifier)
