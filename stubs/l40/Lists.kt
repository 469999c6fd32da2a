// Bridges for obfuscated names (com/bumptech/glide/f_2.kt), kotlin.collections: c_2 a list being
// built (k40.q_2.b), a_2 a list iterator.
package l40

typealias c_2 = MutableList<Any?>
typealias a_2 = ListIterator<*>
