package m3

import app.node.NodeSetters

/**
 * Bridges for obfuscated names (com/bumptech/glide/f_2.kt): ComposeUiNode's constructor (b, of type
 * i_2) and its setters (h_2): d the modifier, e the composition locals, f the measure policy, g the
 * composite key hash.
 */
typealias h_2 = Function2<Any?, Any?, Unit>
typealias i_2 = Function0<Any?>

object j_2 {
    @JvmField val b: i_2 = NodeSetters.CONSTRUCTOR
    @JvmField val d: h_2 = NodeSetters.SET_MODIFIER
    @JvmField val e: h_2 = NodeSetters.SET_LOCALS
    @JvmField val f: h_2 = NodeSetters.SET_MEASURE_POLICY
    @JvmField val g: h_2 = NodeSetters.SET_KEY_HASH
}
