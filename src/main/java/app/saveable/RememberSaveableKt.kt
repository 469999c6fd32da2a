/*
 * Implements a remember-saveable helper for a Composer. On first composition it restores a value
 * from the SaveableStateRegistry, or builds it with init. It keeps the value in a SaveableHolder
 * in a remembered slot and returns it. A second remembered slot holds a StateUpdate, rebuilt only
 * when holder, saver, registry, key, value or inputs change. sideEffect runs it after composition
 * to copy these into the holder.
 */
package app.saveable

import adapters.ComposeLambdaDispatcher
import app.cart.ui.SwitchLambda
import app.coroutines3.Composer
import app.coroutines3.ComposerEmpty
import app.coroutines3.sideEffect
import app.work.query.WorkQueryFunction

object RememberSaveableKt {
    @JvmField
    val DefaultSaver: app.saver.ValueSaver = app.saver.ValueSaver(
        SwitchLambda(28),
        WorkQueryFunction(10)
    )

    @JvmStatic
    fun unsaveableMessage(value: Any?): String {
        return "$value cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types which can be stored " +
            "inside the Bundle. Please consider implementing a custom Saver for this " +
            "class and pass it to rememberSaveable()."
    }

    @JvmStatic
    fun saverOf(
        save: Function2<Any?, Any, Any?>,
        restore: Function1<Any, Any?>,
    ): app.saver.ValueSaver {
        return app.saver.ValueSaver(
            ComposeLambdaDispatcher(save),
            restore
        )
    }

    @JvmStatic
    fun rememberSaveable2(
        inputs: Array<out Any?>?,
        saver: app.saveable.Saver,
        init: Function0<Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): Any? {
        // If bit 2 of defaults is set, DefaultSaver replaces the passed saver.
        val activeSaver = if ((defaults and 2) != 0) DefaultSaver else saver
        // Base-36 text of the composer's key hash; for example, hash 100 gives "2s". It names the
        // registry entry.
        val key = composer.compoundKeyHash.toString(36)

        val registry = composer.consume(app.saveable.CheckoutSession.registryLocal)
                as app.saveable.SaveableStateRegistry?

        val empty = composer.rememberedValue()
        val holder: app.saveable.SaveableHolder
        // The marker means no holder has been remembered here yet, as on first composition.
        if (empty === ComposerEmpty.marker) {
            val saved = registry?.consumeRestored(key)
            // With no registry or no saved entry under key, nothing is restored and init supplies
            // the value.
            val restored: Any? = if (registry == null || saved == null) null
                else activeSaver.restore(saved)

            val restoredSnapshot = restored ?: init.invoke()
            val newHolder = app.saveable.SaveableHolder(
                activeSaver, registry, key, restoredSnapshot, inputs
            )
            composer.updateRememberedValue(newHolder)
            holder = newHolder
        } else {
            holder = empty as app.saveable.SaveableHolder
        }

        // contentEquals compares element by element and treats two null arrays as equal. Changed
        // inputs discard the stored value and call init again.
        val value: Any? = if (inputs.contentEquals(holder.inputs)) {
            holder.value ?: init.invoke()
        } else {
            init.invoke()
        }

        var dirty = composer.changed(holder)
        dirty = dirty or ((((changed and 112) xor 48) > 32 && composer.changed(activeSaver)) || (changed and 48) == 32)
        dirty = dirty or composer.changed(registry)
        dirty = dirty or composer.changedInstance(key)
        dirty = dirty or composer.changed(value)
        dirty = dirty or composer.changed(inputs)

        // Reads the next remembered slot, separate from the holder's slot.
        var update = composer.rememberedValue()
        if (dirty || update === ComposerEmpty.marker) {
            update = StateUpdate(holder, activeSaver, registry, key, value, inputs)
            composer.updateRememberedValue(update)
        }

        sideEffect(update as Function0<Unit>, composer)
        return value
    }
}
