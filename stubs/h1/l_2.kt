package h1

/** Bridge for an obfuscated name: Compose foundation's PressInteraction.Press. */
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
