/*
 * Holds one order's ids, client token, line items and optional tax and delivery fee.
 */
package app.order

data class OrderDetailsModel(
    val id: String = "",
    val userId: String = "",
    val clientToken: String = "",
    val lineItems: List<OrderItem> = listOf(),
    val tax: Double? = null,
    val deliveryFee: Double? = null,
) {
    /**
     * Computed once per instance, and copy() recomputes it. The "PS" match is case-sensitive, and
     * quantity-0 items add nothing.
     */
    val hasPsItems = lineItems.filter { it.sampleType == "PS" }.sumOf { it.quantity } > 0
}
