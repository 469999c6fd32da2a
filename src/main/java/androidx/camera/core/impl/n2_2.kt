/*
 * Stores values in one insertion-ordered map keyed by class or by string id. Initializers are
 * added once per class and bundled in insertion order. Entries of type m2_2 are filtered by their
 * e flag and can be replaced without losing their e and f flags.
 */
package androidx.camera.core.impl

import initializer.Initializer
import initializer.Initializers
import kotlin.jvm.internal.e_2
import utils.CoroutineUtils
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/** Keyed registry of initializers and of [m2_2] entries. */
class n2_2 {
    @JvmField
    val a = LinkedHashMap<Any?, Any?>()

    constructor()

    constructor(name: String?)

    fun a(clazz: e_2, initializer: Function1<*, *>) {
        // Adding a second initializer for the same clazz throws IllegalArgumentException from
        // require.
        require(!a.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.c()}."
        }
        a[clazz] = Initializer(clazz, initializer)
    }

    fun b(): Initializers {
        @Suppress("UNCHECKED_CAST")
        val initializers = a.values as Collection<Initializer<*>>
        return Initializers(*initializers.toTypedArray())
    }

    fun c(): d2_2 {
        val builder = d2_2()
        val attachedIds = ArrayList<String?>()
        // Only entries whose e flag is set reach the builder. Every value must be an m2_2 or the
        // cast throws ClassCastException; the same holds for d, e, f and g.
        for ((key, value) in a.entries) {
            val entry = value as m2_2
            if (entry.e) {
                builder.a(entry.a)
                attachedIds.add(key as String?)
            }
        }
        attachedIds.toString()
        CoroutineUtils.log(3, "UseCaseAttachState")
        return builder
    }

    fun d(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in a.entries) {
            if ((entry.value as m2_2).e) {
                list.add((entry.value as m2_2).a)
            }
        }
        // Callers get a read-only view of a list built here, so later map changes do not show in
        // it; e does the same with the b field.
        return Collections.unmodifiableCollection(list)
    }

    fun e(): Collection<Any?> {
        val list = ArrayList<Any?>()
        for (entry in a.entries) {
            if ((entry.value as m2_2).e) {
                list.add((entry.value as m2_2).b)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    fun f(key: String?): Boolean {
        // An absent key reports false instead of throwing.
        if (!a.containsKey(key)) return false
        return (a[key] as m2_2).e
    }

    fun g(key: String?, boat: e2_2?, config: p2_2?, overrideConfig: g_2?, attachInfo: List<*>?) {
        // Unknown keys are ignored, so g never adds an entry. The new m2_2 inherits e and f from
        // the entry it replaces.
        if (!a.containsKey(key)) return
        m2_2(boat, config, overrideConfig, attachInfo).also {
            val existing = a[key] as m2_2
            it.e = existing.e
            it.f = existing.f
            a[key] = it
        }
    }
}
