package app.compose

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: sets a node's composite key hash as Compose's Updater.set does. */
object CompositeKeyUpdater {
    @JvmStatic
    fun <T> update(hash: Int, composer: Composer, value: Int, setter: (T, Int) -> Unit) = unnamed.KeyHashes.update(hash, composer, value, setter)
}
