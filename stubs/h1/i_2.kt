package h1

/** Bridge for an obfuscated name: Compose foundation's InteractionSource. */
typealias i_2 = androidx.compose.foundation.interaction.InteractionSource
