package app.checkout2

import app.scoring.Basket
import app.scoring.SelectUiModel

/**
 * A null tax or delivery fee counts as 0.0. Color chips add to totalCount but not to total, e.g.
 * two peel-and-sticks at 3.95 plus tax 1.00 gives 8.90.
 */
data class CartSummaryState(
    val colorChips: List<SelectUiModel>,
    val peelAndSticks: List<SelectUiModel>,
    val tax: Double?,
    val deliveryFee: Double?
) : Basket {
    // Renk çipi sayısı
    val colorChipCount: Int = colorChips.sumOf { it.colorChip.quantity }

    // Seç Yapıştır sayısı
    val peelAndStickCount: Int = peelAndSticks.sumOf { it.peelAndStick.quantity }

    // Toplam ürün sayısı
    val totalCount: Int = colorChipCount + peelAndStickCount

    // Seç Yapıştır toplam ücreti
    val peelAndStickFee: Double = (if (hasBulkQuantity) 3.50 else 3.95) * peelAndStickCount

    /**
     * Always false, whatever the basket holds.
     */
    override val isValid: Boolean
        get() = false

    // Genel toplam = Seç Yapıştır ücreti + vergi + nakliye
    override val total: Double = peelAndStickFee + (tax ?: 0.0) + (deliveryFee ?: 0.0)

    override val count: Int
        get() = totalCount

    /** The total, under the name the order summary's total row reads. */
    val grandTotal: Double get() = total

    /**
     * Holds only peel-and-sticks, although count also includes color chips.
     */
    override val items: List<SelectUiModel>
        get() = peelAndSticks

    override val rate: Double
        get() = peelAndStickFee

}
