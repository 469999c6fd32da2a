/*
 * Runs as a side effect and copies the latest saver, value, inputs, registry and key into a
 * SaveableHolder.
 */
package app.saveable

import app.events.EventDispatcher

class StateUpdate(
    private val holder: SaveableHolder,
    private val saver: app.saveable.Saver,
    private val registry: app.saveable.SaveableStateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<out Any?>?,
) : () -> Unit {
    override fun invoke() {
        // Only a new registry instance or a different key counts as a change. Then an existing
        // observer is unregistered and cleared before holder.onChanged() is called.
        var registryChanged = false
        if (holder.registry !== registry) {
            holder.registry = registry
            registryChanged = true
        }
        if (holder.key != key) {
            holder.key = key
            registryChanged = true
        }
        holder.saver = saver
        holder.value = value
        holder.inputs = inputs
        val observer = holder.observer
        if (observer != null && registryChanged) {
            val scope = observer as EventDispatcher
            scope.unregister()
            holder.observer = null
            holder.onChanged()
        }
    }
}
