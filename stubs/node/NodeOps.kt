// Bridge for a renamed name: ComposeUiNode's constructor and setters (app.node.NodeSetters) under
// the names app/cart/payment/BillingPaymentContent.kt uses.
package node

import app.node.NodeSetters

object NodeOps {
    @JvmField
    val factory = NodeSetters.CONSTRUCTOR

    @JvmField
    val setPolicy = NodeSetters.SET_MEASURE_POLICY

    @JvmField
    val setLocals = NodeSetters.SET_LOCALS

    @JvmField
    val setKey = NodeSetters.SET_KEY_HASH

    @JvmField
    val setModifier = NodeSetters.SET_MODIFIER
}
