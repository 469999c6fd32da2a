package app.coroutines3

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/**
 * Bridge for an obfuscated name: Compose's snapshotFlow; asFlow(block) emits block's value and
 * again whenever the snapshot state it reads changes.
 */
object RuntimeHelpers {
    @JvmStatic
    fun <T> asFlow(block: () -> T): Flow<T> = snapshotFlow(block)
}
