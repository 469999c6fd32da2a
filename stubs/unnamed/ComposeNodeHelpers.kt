package unnamed

import androidx.compose.runtime.Composer

/**
 * Bridge for a renamed name: sets a node's composite key hash as Compose's Updater.set does, with
 * the composer passed by hand (adapters/MaxAllowableWarning.kt); the same as KeyHashes.update.
 */
object ComposeNodeHelpers {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: (T, Int) -> Unit) =
        KeyHashes.update(hash, composer, value, setter)
}
