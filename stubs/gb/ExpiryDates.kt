// Stand-in for the Adyen card component's expiry-date format (renamed; checkout-core is not served here):
// a card's month and two-digit year, as app/checkout/util/AppHelpers.kt's parseExpiryDate parses it.
package gb

import java.text.SimpleDateFormat
import java.util.Locale

object a_2 {
    @JvmField
    val c = SimpleDateFormat("MM/yy", Locale.ROOT).apply { isLenient = false }
}
