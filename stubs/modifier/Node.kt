// Stand-in for Compose UI's Modifier.Node internals (kind bits, parent link) under the renamed name
// that app/checkout2/CheckoutCallbackFunction.kt case 28 reads; only the members it reads.
package modifier

interface Node {
    val kindSet: Int
    val aggregateChildKindSet: Int
    val parent: Node?
    val isAttached: Boolean
}
