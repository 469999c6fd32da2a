// Stand-in for Compose UI's Modifier.Node chain internals (internal to Compose) under the renamed name
// app/holder2/ObjectHolder.kt walks when it tells nodes they were positioned: the node's kind bits,
// the bits of the nodes after it, the next node and the coordinator it was placed with.
package modifier

open class ModifierNode {
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateChildKindSet: Int = 0
    @JvmField var child: ModifierNode? = null
    @JvmField var coordinator: Any? = null
}
