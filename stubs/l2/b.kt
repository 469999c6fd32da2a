package l2

/** Bridge for an obfuscated name: Compose's SaverScope (what a Saver saves into). */
typealias b = androidx.compose.runtime.saveable.SaverScope
