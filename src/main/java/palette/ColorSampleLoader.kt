/*
 * Builds display samples from the stored cart. Stored entities become cart items, and their line
 * items are pushed to the store on the Default dispatcher. One summary lookup for all identifiers
 * then supplies each colour's name and hex. Items without a matching summary are dropped, so a
 * lookup that does not return Success gives an empty list.
 */
package palette

import app.color.data.FavoritesStore
import app.colors.data.ColorSummary
import app.core4.CartDao
import mapping.toTypedModel
import app.order.Crypto
import repository.result.Success
import cart.ColorFilter
import cart.CartItem
import app.order.toLineItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.Color

class ColorSampleLoader(
    private val dataSource: CartDao,
    private val lookupApi: FavoritesStore,
    private val store: Crypto
) {
    suspend fun loadSamples(): List<ColorSample> {
        val entityModels = dataSource.getAll()
        val cartItems: List<CartItem> = entityModels.map { it.toTypedModel() }
        withContext(Dispatchers.Default) {
            store.setLineItems(toLineItems(cartItems))
        }
        val ids: Array<String> = cartItems.map { it.identifier }.toTypedArray()
        val result = lookupApi.colorService.fetchSummaries(ids)
        val summaries: List<ColorSummary> = if (result is Success) result.value as List<ColorSummary> else emptyList()
        val summaryMap = summaries.associateBy { it.identifier }
        return cartItems.mapNotNull { item ->
            val summary = summaryMap[item.identifier] ?: return@mapNotNull null
            // A hex value may come with or without a leading #; for example, FF0000 becomes
            // #FF0000, the form parseColor reads. An exception from parseColor ends the whole
            // load.
            val hex = summary.hex.let { raw ->
                if (raw.startsWith("#")) raw else "#$raw"
            }
            val colorInt = Color.parseColor(hex)
            // Types other than CC and PS map to 0.
            val typesToQty = item.availableTypes.associateWith { type ->
                when (type) {
                    ColorFilter.CC -> item.colorChipQuantity
                    ColorFilter.PS -> item.peelStickQuantity
                    else -> 0
                }
            }

            ColorSample(
                identifier = item.identifier,
                name = summary.name,
                colorInt = colorInt,
                typesToQuantity = typesToQty
            )
        }
    }
}
