package n50

import kotlinx.coroutines.flow.SharingStarted

/** Bridge for an obfuscated name: kotlinx.coroutines' SharingStarted strategies. */
object b1_2 {
    /** SharingStarted.Eagerly */
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    /** SharingStarted.Lazily */
    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}
