// Stand-in for Firebase measurement's rule interpreter values (obfuscated internals of the measurement
// library, not under these names in the served one): values, numbers, arrays, callables, the
// undefined value and the evaluator, with only the members their callers use.
package com.google.android.gms.internal.measurement

/** A value of the interpreter. */
interface n_2 {
    /** The value as a condition. */
    fun f(): Boolean
}

/** The undefined value (also what a failed call gives). */
class f_2 : n_2 {
    override fun f(): Boolean = false
}

/** A number. */
class g_2(val value: Double) : n_2 {
    override fun f(): Boolean = value != 0.0 && !value.isNaN()
}

/** A callable value: [a] calls it in a scope with its arguments. */
abstract class m : n_2 {
    abstract fun a(scope: com.google.firebase.messaging.t_2, args: List<n_2>): n_2

    override fun f(): Boolean = true
}

/** A method, a callable that an array's callbacks may be. */
abstract class h_2 : m()

/** An array; its indices may have holes. */
class d_2 : n_2 {
    private val elements = java.util.TreeMap<Int, n_2>()

    /** The length: one past the highest index set. */
    fun s(): Int = if (elements.isEmpty()) 0 else elements.lastKey() + 1

    /** The element at [index], undefined at a hole. */
    fun t(index: Int): n_2 = elements[index] ?: f_2()

    /** Whether [index] holds an element. */
    fun v(index: Int): Boolean = elements.containsKey(index)

    /** The indices that hold elements, in order. */
    fun r(): List<Int> = elements.keys.toList()

    /** Sets the element at [index]. */
    fun u(index: Int, value: n_2) {
        elements[index] = value
    }

    override fun f(): Boolean = true
}

/** The evaluator: [c] evaluates a value in a scope. */
fun interface t_2 {
    fun c(scope: com.google.firebase.messaging.t_2, value: n_2): n_2
}
