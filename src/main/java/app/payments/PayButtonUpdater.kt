/*
 * Syncs a pay button's opacity, enabled flag and click listener with one enabled value.
 */
package app.payments

import com.google.android.gms.wallet.button.PayButton

class PayButtonUpdater(private val onClick: () -> Unit, private val enabled: Boolean, ) :
  (PayButton) -> Unit {
  override fun invoke(payButton: PayButton) {
    payButton.alpha = if (enabled) 1.0f else 0.5f
    payButton.isEnabled = enabled

    if (enabled) {
      payButton.setOnClickListener { onClick() }
    } else {
      // Removing the listener stops a disabled button from still firing the old callback.
      payButton.setOnClickListener(null)
    }
  }
}
