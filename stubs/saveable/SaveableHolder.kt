package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/**
 * Bridge for a renamed name: Compose's SaverScope over the registry that saves a screen's state
 * (null for none); a value can be saved when the registry takes it (adapters/ComposeLambdaDispatcher.kt
 * case 4, the list saver).
 */
class SaveableHolder(@JvmField val registry: SaveableStateRegistry?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true
}
