// Bridge for a renamed name: Compose's MutableInteractionSource (app/cart/payment/BillingPaymentContent.kt).
package sources

typealias SourceState = androidx.compose.foundation.interaction.MutableInteractionSource
