package d1

/** Bridge for an obfuscated name: compose foundation's MutatePriority (who may interrupt a scroll). */
typealias x0_2 = androidx.compose.foundation.MutatePriority
