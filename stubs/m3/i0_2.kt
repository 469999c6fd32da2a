// Stand-in for Compose's layout node as com/bumptech/glide/d_2.kt's w (the autofill view structure of a
// node) reads it; Compose keeps the node, its semantics configuration and the configuration's slot map
// internal. i0_2: v0 the semantics id, x() the configuration, n() the children, v() the node while it
// is attached (else null), Y0.d.c1() whether it is drawn transparent. SemanticsConfig: u0 its
// properties, w0 whether it merges its descendants', x0 whether it clears them, f() a copy, k(child)
// takes in the child's properties it lacks. SemanticsSlots: the properties' keys (b) and values (c)
// in slots, with one marker byte a slot in a (0 taken, 0x80 free, eight to a word; the last word is
// never read and the word before it holds seven).
package m3

class i0_2(
    @JvmField val v0: Int,
    private val config: SemanticsConfig?,
    private val children: List<i0_2> = emptyList(),
    private val attached: Boolean = true,
    transparent: Boolean = false,
) {
    @JvmField val Y0 = Nodes(Coordinator(transparent))

    fun x(): SemanticsConfig? = config
    fun n(): e2.b = e2.b(children)
    fun v(): i0_2? = if (attached) this else null

    class Nodes(@JvmField val d: Coordinator)

    class Coordinator(private val transparent: Boolean) {
        fun c1(): Boolean = transparent
    }
}

class SemanticsConfig(@JvmField var w0: Boolean = false, @JvmField var x0: Boolean = false) {
    @JvmField val u0 = SemanticsSlots()

    operator fun set(key: Any, value: Any?) = u0.put(key, value)

    fun f(): SemanticsConfig = SemanticsConfig(w0, x0).also { copy -> u0.forEach { key, value -> copy[key] = value } }

    fun k(child: SemanticsConfig) = child.u0.forEach { key, value -> if (!u0.contains(key)) this[key] = value }
}

class SemanticsSlots {
    @JvmField var a = LongArray(3) { FREE_WORD }
    @JvmField var b = arrayOfNulls<Any>(16)
    @JvmField var c = arrayOfNulls<Any>(16)

    private val capacity get() = 8 * a.size - 9

    private fun taken(index: Int) = (a[index shr 3] ushr ((index and 7) shl 3)) and 0xffL < 128L

    fun contains(key: Any): Boolean = (0 until capacity).any { taken(it) && b[it] == key }

    fun forEach(action: (Any, Any?) -> Unit) {
        for (index in 0 until capacity) if (taken(index)) action(b[index]!!, c[index])
    }

    fun put(key: Any, value: Any?) {
        val index = (0 until capacity).firstOrNull { taken(it) && b[it] == key }
            ?: (0 until capacity).firstOrNull { !taken(it) }
        if (index == null) {
            val entries = ArrayList<Pair<Any, Any?>>().also { list -> forEach { k, v -> list.add(k to v) } }
            a = LongArray(a.size * 2 - 1) { FREE_WORD }
            b = arrayOfNulls(8 * a.size)
            c = arrayOfNulls(8 * a.size)
            entries.forEach { (k, v) -> put(k, v) }
            put(key, value)
            return
        }
        b[index] = key
        c[index] = value
        a[index shr 3] = a[index shr 3] and (0xffL shl ((index and 7) shl 3)).inv()
    }

    private companion object {
        const val FREE_WORD = -0x7f7f7f7f7f7f7f80L
    }
}
