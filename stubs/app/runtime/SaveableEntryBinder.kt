package app.runtime

import androidx.compose.runtime.DisposableEffectResult
import app.saveable.SaveableEntry
import app.saveable.SaveableHolder

/**
 * Bridge for a renamed name: the DisposableEffect result with which a saveable state holder
 * (SwitchLambda2 case 4) unregisters a key; on dispose the entry's state is kept to be restored.
 */
class SaveableEntryBinder(
    private val holder: SaveableHolder,
    private val key: Any?,
    private val entry: SaveableEntry,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        holder.restoredValues[key] = entry.save()
        holder.activeEntries.remove(key)
    }
}
