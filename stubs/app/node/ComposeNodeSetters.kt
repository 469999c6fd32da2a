package app.node

/** Bridge for a renamed name: ComposeUiNode's constructor and setters under the names ScreenLambda2 reads (NodeSetters). */
object ComposeNodeSetters {
    @JvmField val nodeFactory: () -> Any = NodeSetters.factory
    @JvmField val setModifier: (Any?, Any?) -> Unit = NodeSetters.setModifier
    @JvmField val setLocalMap: (Any?, Any?) -> Unit = NodeSetters.setLocalMap
    @JvmField val setMeasurePolicy: (Any?, Any?) -> Unit = NodeSetters.setMeasurePolicy
    @JvmField val setCompositeKeyHash: (Any?, Any?) -> Unit = NodeSetters.setCompositeKeyHash
}
