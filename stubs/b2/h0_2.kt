package b2

import androidx.compose.material3.Typography
import x3.q0_2

/** Bridge for an obfuscated name: Material 3's default text styles, each under its letter. */
object h0_2 {
    private val defaults = Typography()
    @JvmField val a = q0_2(defaults.bodyLarge)
    @JvmField val b = q0_2(defaults.bodyMedium)
    @JvmField val c = q0_2(defaults.bodySmall)
    @JvmField val d = q0_2(defaults.displayLarge)
    @JvmField val e = q0_2(defaults.displayMedium)
    @JvmField val f = q0_2(defaults.displaySmall)
    @JvmField val g = q0_2(defaults.headlineLarge)
    @JvmField val h = q0_2(defaults.headlineMedium)
    @JvmField val i = q0_2(defaults.headlineSmall)
    @JvmField val j = q0_2(defaults.labelLarge)
    @JvmField val k = q0_2(defaults.labelMedium)
    @JvmField val l = q0_2(defaults.labelSmall)
    @JvmField val m = q0_2(defaults.titleLarge)
    @JvmField val n = q0_2(defaults.titleMedium)
    @JvmField val o = q0_2(defaults.titleSmall)
}
