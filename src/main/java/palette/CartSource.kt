package palette

import app.scoring.SelectUiModel

/** Where the cart's rows go when their counts change: a colour with its two sample counts. */
interface CartSource {
    suspend fun addToCart(model: SelectUiModel)
}
