// Stand-in for Adyen Checkout's address repository (checkout-core is not served): the country list
// for a locale, read through SuspendTask case 26, cached by SuspendTask case 27 and sent to sink.
package countries

import address.ApiSource
import app.invalidation.SuspendTask
import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import java.util.Locale
import kotlinx.coroutines.channels.Channel

class CountryRepository(private val source: ApiSource) {
    val cache = mutableMapOf<String, List<AddressItem>>()
    val sink = Channel<List<AddressItem>>(Channel.BUFFERED)

    @Suppress("UNCHECKED_CAST")
    suspend fun load(locale: Locale): Result<List<AddressItem>> = runCatching {
        SuspendTask(26, source, locale.toLanguageTag()).invoke(null) as List<AddressItem>
    }
}
