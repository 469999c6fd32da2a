/*
 * One cart line: identifier and sampleType choose the variant when the order request is built, and
 * quantity is sent as given.
 */
package app.order

data class OrderItem(
    val identifier: String,
    val name: String,
    val sampleType: String?,
    val quantity: Int,
)
