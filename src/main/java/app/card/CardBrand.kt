/*
 * Parcelable value type wrapping a card variant string, which can also be built from a CardType.
 */
package app.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardBrand(val txVariant: String) : Parcelable {

    constructor(cardType: CardType) : this(cardType.txVariant)
}
