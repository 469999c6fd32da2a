package m3

import app.node.NodeSetters

/**
 * Bridge for an obfuscated name: ComposeUiNode's constructor (b) and setters of the modifier (d),
 * the composition locals (e), the measure policy (f) and the composite key hash (g).
 */
object j_2 {
    @JvmField val b: () -> Any = NodeSetters.CONSTRUCTOR
    @JvmField val d: (Any?, Any?) -> Unit = NodeSetters.SET_MODIFIER
    @JvmField val e: (Any?, Any?) -> Unit = NodeSetters.SET_LOCALS
    @JvmField val f: (Any?, Any?) -> Unit = NodeSetters.SET_MEASURE_POLICY
    @JvmField val g: (Any?, Any?) -> Unit = NodeSetters.SET_KEY_HASH
}
