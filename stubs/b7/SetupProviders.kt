// Stand-in for the Adyen checkout SDK's analytics setup provider (renamed; not served here): what a
// component reports it was made with.
package b7

import android.app.Application
import com.adyen.checkout.components.core.Amount
import java.util.Locale

class a_2(
    val application: Application,
    val shopperLocale: Locale,
    val isPaymentS2S: Boolean,
    val analyticsLevel: String,
    val amount: Amount?,
    val paymentMethod: oa.j_2?,
    val componentTag: String?,
)
